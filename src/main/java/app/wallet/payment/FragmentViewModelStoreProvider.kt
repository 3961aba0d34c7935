/*
 * Builds a Koin ViewModelOwner from the fragment's own viewModelStore, so the resolved presenter
 * is scoped to this fragment.
 */
package app.wallet.payment

import androidx.fragment.app.Fragment

internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner =
        fragment.run {
            org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this)
        }
}
