package app.wallet.payment

import androidx.fragment.app.Fragment

internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> h0.b.b.a.a {
    /**
     * Built from this fragment's own viewModelStore, not the activity's.
     */
    override fun invoke(): h0.b.b.a.a =
        fragment.run {
            h0.b.b.a.a(viewModelStore, this)
        }
}
