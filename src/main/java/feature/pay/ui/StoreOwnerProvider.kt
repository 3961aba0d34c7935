package feature.pay.ui

import androidx.fragment.app.Fragment

/**
 * Uses the fragment's own ViewModelStore, so the presenter lives as long as that store.
 */
class StoreOwnerProvider(private val fragment: Fragment) : Function0<h0.b.b.a.a> {
    public override fun invoke(): h0.b.b.a.a {
        val storeOwner = fragment
        val viewModelStore = storeOwner.viewModelStore
        return h0.b.b.a.a(viewModelStore, storeOwner)
    }
}
