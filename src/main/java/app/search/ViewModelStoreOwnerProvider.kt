/*
 * Supplies a ViewModelOwner built from a fragment's own view model store, so view models resolved
 * with it are scoped to that fragment.
 */
package app.search

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelStoreOwnerProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            fragment.viewModelStore,
            fragment
        )
    }
}
