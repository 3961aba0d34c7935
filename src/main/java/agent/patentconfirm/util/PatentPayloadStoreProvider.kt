package agent.patentconfirm.util

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Passes this fragment's viewModelStore and the fragment itself to ViewModelOwner on each call.
 */
class PatentPayloadStoreProvider(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
