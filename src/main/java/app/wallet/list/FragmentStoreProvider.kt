/*
 * Builds, on each call, a Koin ViewModelOwner from the held fragment's viewModelStore, so view
 * models resolved through it belong to that fragment's store.
 */
package app.wallet.list

import androidx.fragment.app.Fragment

class FragmentStoreProvider(private val ownerFragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {

    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        return org.koin.androidx.viewmodel.ViewModelOwner(ownerFragment.viewModelStore, ownerFragment)
    }
}
