/*
 * Wraps the fragment's view model store and the fragment itself into a new ViewModelOwner on each
 * call.
 */
package app.identify.address

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            fragment.viewModelStore,
            fragment
        )
    }
}
