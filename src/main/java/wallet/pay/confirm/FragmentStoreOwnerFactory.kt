/*
 * Builds a Koin ViewModelOwner from a fragment's own ViewModelStore, so anything resolved against
 * it is kept in that fragment's store.
 */
package wallet.pay.confirm

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentStoreOwnerFactory(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            fragment.viewModelStore,
            fragment
        )
    }

}
