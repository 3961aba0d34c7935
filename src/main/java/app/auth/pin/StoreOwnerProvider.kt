package app.auth.pin

import androidx.fragment.app.Fragment
import h0.b.b.a.a

/**
 * Each call builds a new instance from the fragment's viewModelStore.
 */
class StoreOwnerProvider(val fragment: Fragment) : () -> a {
    override fun invoke():a=a(fragment.viewModelStore,fragment)
}
