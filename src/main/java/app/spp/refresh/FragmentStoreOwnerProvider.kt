/*
 * Supplies, on each call, a ViewModelOwner built from the fragment's viewModelStore and the
 * fragment itself.
 */
package app.spp.refresh

import androidx.fragment.app.Fragment

class FragmentStoreOwnerProvider(val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner by {
    with(fragment) { org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this) }
}
