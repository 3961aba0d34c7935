package agent.agreement.presenter

import androidx.fragment.app.Fragment

/**
 * Each call builds a fresh org.koin.androidx.viewmodel.ViewModelOwner from this fragment's current viewModelStore.
 */
internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    override fun invoke() = org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
}
