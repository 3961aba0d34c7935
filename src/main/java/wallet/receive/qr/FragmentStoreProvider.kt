/*
 * Supplies a Koin ViewModelOwner built from the given fragment's ViewModelStore, so a view model
 * requested through it is stored with that fragment.
 */
package wallet.receive.qr

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentStoreProvider(private val fragment: Fragment) :
    () -> ViewModelOwner
{
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            fragment.viewModelStore,
            fragment
        )
    }
}
