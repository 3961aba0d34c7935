package app.wallet.webapp.identity

import androidx.fragment.app.Fragment

/**
 * Passes the fragment's own viewModelStore together with the fragment itself.
 */
class FragmentScopeProvider(val fragment: Fragment) : () -> h0.b.b.a.a {
    override fun invoke() = fragment.run {
        h0.b.b.a.a(viewModelStore, this)
    }
}
