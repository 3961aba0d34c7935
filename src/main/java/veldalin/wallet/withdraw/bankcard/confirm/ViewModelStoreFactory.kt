/*
 * Wraps the fragment's own ViewModelStore and the fragment itself in a Koin ViewModelOwner.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory(private val fragment: Fragment) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }

}
