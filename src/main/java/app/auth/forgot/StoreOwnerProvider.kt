package app.auth.forgot

import androidx.fragment.app.Fragment
import h0.b.b.a.a

// Supplies the fragment's view-model store as the owner used for presenter lookup.
internal class StoreOwnerProvider(private val fragment: Fragment) : () -> a {
    /**
     * Built fresh on each call from the fragment's current viewModelStore.
     */
    override fun invoke(): a {
        return a(fragment.viewModelStore, fragment)
    }
}
