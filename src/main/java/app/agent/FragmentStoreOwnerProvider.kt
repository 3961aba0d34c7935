/*
 * Builds a Koin ViewModelOwner from the wrapped fragment's own ViewModelStore, so any view model
 * resolved through it is scoped to that fragment.
 */
package app.agent

import androidx.fragment.app.Fragment

class FragmentStoreOwnerProvider(private val fragment: Fragment) : Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        val storeOwner = fragment
        val store = storeOwner.viewModelStore
        return org.koin.androidx.viewmodel.ViewModelOwner(store, storeOwner)
    }
}
