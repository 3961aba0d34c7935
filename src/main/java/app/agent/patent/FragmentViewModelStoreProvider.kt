/*
 * Supplies Koin's ViewModelOwner for a fragment by pairing its viewModelStore with the fragment
 * itself, so view models are kept in that store.
 */
package app.agent.patent

import androidx.fragment.app.Fragment

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {

    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        return org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
