/*
 * Gives Koin a ViewModelOwner built from this fragment's own store, so view models are scoped to
 * it.
 */
package app.ui.settings.dialogs

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment.viewModelStore, fragment)
}
