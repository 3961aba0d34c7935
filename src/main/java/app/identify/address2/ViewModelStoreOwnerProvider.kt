package app.identify.address2

import androidx.fragment.app.Fragment
import h0.b.b.a.a

class ViewModelStoreOwnerProvider(private val fragment: Fragment) : () -> a {
    override fun invoke(): a {
        val storeOwner = fragment
        // The fragment serves both as the store source and as the owner.
        return a(storeOwner.viewModelStore, storeOwner)
    }
}
