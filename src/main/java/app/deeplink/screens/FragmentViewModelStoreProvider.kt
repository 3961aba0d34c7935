/*
 * Builds a Koin ViewModelOwner from the fragment's own ViewModelStore, so view models resolved
 * with it are scoped to this fragment rather than to its activity.
 */
package app.deeplink.screens

import androidx.fragment.app.Fragment

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        val storeOwner = fragment
        return org.koin.androidx.viewmodel.ViewModelOwner(storeOwner.viewModelStore, storeOwner)
    }
}
