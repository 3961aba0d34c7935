/*
 * Supplies a Koin ViewModelOwner built from the fragment's own ViewModelStore, so the presenter it
 * resolves belongs to that fragment.
 */
package app.signin.pin.coroutine

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentStoreOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment.viewModelStore, fragment)
}
