/*
 * Builds a ViewModelOwner from the fragment's own store, which scopes the presenter to this
 * fragment rather than its activity.
 */
package app.identify.passport

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerProvider(private val fragment: Fragment) : (() -> ViewModelOwner) {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            fragment.viewModelStore,
            fragment
        )
    }
}
