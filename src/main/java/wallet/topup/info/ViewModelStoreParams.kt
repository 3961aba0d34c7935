/*
 * Gives Koin a ViewModelOwner built from the fragment's own ViewModelStore, so the view model is
 * kept only as long as that store.
 */
package wallet.topup.info

import androidx.fragment.app.Fragment

class ViewModelStoreParams(val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {

    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)

}
