package app.ui.settings.dialogs

import androidx.fragment.app.Fragment
import h0.b.b.a.a

/**
 * Supplies this fragment's own ViewModelStore, so the view model lives with the fragment.
 */
internal class FragmentStoreOwnerProvider(private val fragment: Fragment) : () -> a {
    override fun invoke(): a = a(fragment.viewModelStore, fragment)
}
