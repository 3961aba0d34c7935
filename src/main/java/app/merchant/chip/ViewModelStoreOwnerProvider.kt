package app.merchant.chip

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a

internal class ViewModelStoreOwnerProvider(private val fragment: Fragment) : () -> a {

    /**
     * Built on each call from this fragment's viewModelStore and the fragment itself.
     */
    override fun invoke(): a {
        val viewModelStore = fragment.viewModelStore
        return a(viewModelStore, fragment)
    }
}
