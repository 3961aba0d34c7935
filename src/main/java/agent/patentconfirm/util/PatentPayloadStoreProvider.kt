package agent.patentconfirm.util

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a

/**
 * Passes this fragment's viewModelStore and the fragment itself to a on each call.
 */
class PatentPayloadStoreProvider(private val fragment: Fragment) : () -> a {

    override fun invoke(): a {
        return a(fragment.viewModelStore, fragment)
    }
}
