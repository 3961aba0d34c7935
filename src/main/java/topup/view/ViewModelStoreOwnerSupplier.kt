package topup.view

import androidx.fragment.app.Fragment

internal class ViewModelStoreOwnerSupplier(private val fragment: Fragment) : Function0<h0.b.b.a.a> {
    override fun invoke(): h0.b.b.a.a {
        val storeOwner = fragment
        // Passes the fragment's own view-model store together with the fragment itself.
        return h0.b.b.a.a(storeOwner.viewModelStore, storeOwner)
    }
}
