/*
 * Supplies a ViewModelOwner built from the fragment's view model store and the fragment itself.
 */
package identify.info

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner =
        ViewModelOwner(
            fragment.viewModelStore,
            fragment
        )
}
