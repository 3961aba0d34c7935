/*
 * Builds a ViewModelOwner from the fragment's own view model store, so the view model belongs to
 * that fragment.
 */
package app.history.transaction

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelStoreFactory(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
