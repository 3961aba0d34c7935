/*
 * Supplies a Koin ViewModelOwner built from the fragment's own view model store, so view models
 * resolved with it live as long as that fragment.
 */
package app.spp.insets.actionbar

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        val viewModelStoreOwner = fragment

        return ViewModelOwner(viewModelStoreOwner.viewModelStore, viewModelStoreOwner)
    }
}
