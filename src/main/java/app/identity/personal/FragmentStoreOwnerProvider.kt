/*
 * Builds a Koin ViewModelOwner from the fragment's own view-model store, so resolved view models
 * live as long as that fragment's store.
 */
package app.identity.personal

import androidx.fragment.app.Fragment

class FragmentStoreOwnerProvider(
    private val fragment: Fragment,
) : Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        val storeOwner = fragment
        val provider = org.koin.androidx.viewmodel.ViewModelOwner(storeOwner.viewModelStore, storeOwner)

        return provider
    }
}
