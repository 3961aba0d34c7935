package app.faq.filter

import androidx.fragment.app.Fragment

/**
 * Pairs this fragment's own ViewModelStore with the fragment as its owner.
 */
class FaqStoreOwnerProvider(private val fragment: Fragment) : Function0<h0.b.b.a.a> {
    override fun invoke(): h0.b.b.a.a {
        val storeOwner = fragment
        val store = storeOwner.viewModelStore
        return h0.b.b.a.a(store, storeOwner)
    }
}
