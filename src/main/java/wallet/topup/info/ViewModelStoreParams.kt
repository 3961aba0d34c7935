package wallet.topup.info

import androidx.fragment.app.Fragment

/**
 * Each call pairs the fragment's viewModelStore with the fragment itself.
 */
class ViewModelStoreParams(val fragment: Fragment) : () -> h0.b.b.a.a {

    override fun invoke(): h0.b.b.a.a = h0.b.b.a.a(fragment.viewModelStore, fragment)

}
