package app.deeplink.screens

import androidx.fragment.app.Fragment

/**
 * Built from this fragment's own viewModelStore, so the presenter is scoped to the fragment, not
 * to the activity.
 */
class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> h0.b.b.a.a {
    override fun invoke(): h0.b.b.a.a {
        val storeOwner = fragment
        return h0.b.b.a.a(storeOwner.viewModelStore, storeOwner)
    }
}
