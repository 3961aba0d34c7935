/*
 * Wraps the fragment as a view model owner that uses the fragment's own view model store.
 */
package app.identify.address2

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        val storeOwner = fragment
        return ViewModelOwner(storeOwner.viewModelStore, storeOwner)
    }
}
