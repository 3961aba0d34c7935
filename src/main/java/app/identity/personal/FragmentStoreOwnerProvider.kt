package app.identity.personal

import androidx.fragment.app.Fragment

class FragmentStoreOwnerProvider(
    private val fragment: Fragment,
) : Function0<h0.b.b.a.a> {
    override fun invoke(): h0.b.b.a.a {
        val storeOwner = fragment
        // Each call builds a new instance from this fragment's viewModelStore and the fragment
        // itself.
        val provider = h0.b.b.a.a(storeOwner.viewModelStore, storeOwner)

        return provider
    }
}
