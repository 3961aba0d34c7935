/*
 * Supplies a Koin view-model owner built from the fragment's own view-model store, with the
 * fragment as the owner.
 */
package app.cafe.actions

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelStoreFactory(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val viewModelStore = fragment.viewModelStore
        return ViewModelOwner(viewModelStore, fragment)
    }
}
