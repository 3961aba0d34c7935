/*
 * Lazy initializer that asks DependencyResolver for a TopupInfoViewModel tied to the given
 * fragment and to the ViewModelOwner that the owner function produces, such as the one
 * ViewModelStoreParams builds.
 */
package wallet.topup.info

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class KoinViewModelFactory(val fragment: Fragment, qualifier: org.koin.core.qualifier.Qualifier?, params: (() -> Any?)?, val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner, store: (() -> Any?)?) : () -> TopupInfoViewModel {

  override fun invoke(): TopupInfoViewModel = DependencyResolver.resolveViewModel(fragment, null, null, owner, TopupInfoViewModel::class, null)

}
