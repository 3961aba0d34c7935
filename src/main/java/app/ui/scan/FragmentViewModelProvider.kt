/*
 * Supplies a ViewModelOwner built from the fragment's view model store and the fragment itself, so
 * view models resolved with it are scoped to that fragment.
 */
package app.ui.scan

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelProvider(
        private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(
            fragment.viewModelStore,
            fragment
    )
}
