/*
 * Builds a Koin ViewModelOwner from the fragment's ViewModelStore and the fragment itself,
 * creating a new owner on each call.
 */
package identity.offline.actualaddress

import androidx.fragment.app.Fragment

class FragmentViewModelStoreOwner(val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        return org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
