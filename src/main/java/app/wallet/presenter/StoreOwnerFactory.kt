package app.wallet.presenter

import androidx.fragment.app.Fragment

/**
 * Builds a new owner from the fragment's viewModelStore on every call.
 */
class StoreOwnerFactory(val fragment: Fragment) : () -> h0.b.b.a.a {
    override fun invoke(): h0.b.b.a.a = with(fragment) {
        h0.b.b.a.a(viewModelStore, this)
    }
}
