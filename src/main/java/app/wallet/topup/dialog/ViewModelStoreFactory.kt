/*
 * Builds a Koin ViewModelOwner from the fragment's ViewModelStore on each call, so the presenter
 * lives as long as that store.
 */
package app.wallet.topup.dialog

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment.viewModelStore, fragment)
}
