package app.wallet.list

import androidx.fragment.app.Fragment

class FragmentStoreProvider(private val ownerFragment: Fragment) : () -> h0.b.b.a.a {

    /**
     * Builds a new instance on every call from the owner's view model store and the owner itself.
     */
    override fun invoke(): h0.b.b.a.a {
        return h0.b.b.a.a(ownerFragment.viewModelStore, ownerFragment)
    }
}
