package agent.patentconfirm.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a

/**
 * Pairs the fragment's own view-model store with the fragment itself in an a.
 */
class ViewModelStoreProvider(private val fragment: Fragment) : () -> a {
    override fun invoke(): a {
        return a(fragment.viewModelStore, fragment)
    }
}
