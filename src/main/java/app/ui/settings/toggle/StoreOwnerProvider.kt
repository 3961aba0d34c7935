/*
 * Binds the view model to the fragment's own ViewModelStore, so it lives exactly as long as that
 * store.
 */
package app.ui.settings.toggle

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class StoreOwnerProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
