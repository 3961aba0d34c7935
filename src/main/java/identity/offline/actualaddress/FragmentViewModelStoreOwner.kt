package identity.offline.actualaddress

import androidx.fragment.app.Fragment

/**
 * Builds the owner from this fragment's own view model store, not the activity's.
 */
class FragmentViewModelStoreOwner(val fragment: Fragment) : () -> h0.b.b.a.a {
    override fun invoke(): h0.b.b.a.a {
        return h0.b.b.a.a(fragment.viewModelStore, fragment)
    }
}
