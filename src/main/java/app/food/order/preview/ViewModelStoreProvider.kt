package app.food.order.preview

import androidx.fragment.app.Fragment

/**
 * Pairs the fragment's viewModelStore with the fragment itself as store owner.
 */
internal class ViewModelStoreProvider(private val fragment: Fragment) : Function0<h0.b.b.a.a> {
    override fun invoke(): h0.b.b.a.a {
        val vmStoreOwner = fragment
        val vmStore = vmStoreOwner.viewModelStore
        return h0.b.b.a.a(vmStore, vmStoreOwner)
    }
}
