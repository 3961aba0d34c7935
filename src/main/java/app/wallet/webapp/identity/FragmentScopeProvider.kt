/*
 * Builds a Koin ViewModelOwner from the fragment's own view model store, so resolved view models
 * are scoped to that fragment.
 */
package app.wallet.webapp.identity

import androidx.fragment.app.Fragment

class FragmentScopeProvider(val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke() = fragment.run {
        org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this)
    }
}
