package app.auth.forgot

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies the fragment's view-model store as the owner used for presenter lookup.
internal class StoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * Built fresh on each call from the fragment's current viewModelStore.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
