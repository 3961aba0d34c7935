package app.spp.refresh

import androidx.fragment.app.Fragment

/**
 * Pairs the fragment's ViewModelStore with the fragment itself.
 */
class FragmentStoreOwnerProvider(val fragment: Fragment) : () -> h0.b.b.a.a by {
    with(fragment) { h0.b.b.a.a(viewModelStore, this) }
}
