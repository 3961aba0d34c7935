package app.identify.address

import androidx.fragment.app.Fragment
import h0.b.b.a.a

/**
 * Builds a new instance on each call from the fragment's view model store and the fragment itself.
 */
class ViewModelStoreFactory(private val fragment: Fragment) : () -> a {
    override fun invoke(): a {
        return a(
            fragment.viewModelStore,
            fragment
        )
    }
}
