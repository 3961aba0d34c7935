/*
 * Gives Koin a ViewModelOwner backed by the given fragment's own ViewModelStore, so view models
 * are kept for that fragment.
 */
package app.qr.info

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelProviderFactory(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
