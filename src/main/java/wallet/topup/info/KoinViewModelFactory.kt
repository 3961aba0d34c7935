package wallet.topup.info

import androidx.fragment.app.Fragment
import app.di2.viewmodel.ext.DependencyResolver

class KoinViewModelFactory(val fragment: Fragment, qualifier: h0.b.c.l.a?, params: (() -> Any?)?, val owner: () -> h0.b.b.a.a, store: (() -> Any?)?) : () -> TopupInfoViewModel {

  /**
   * Resolves TopupInfoViewModel through DependencyResolver, with no qualifier or parameters.
   */
  override fun invoke(): TopupInfoViewModel = DependencyResolver.resolveViewModel(fragment, null, null, owner, TopupInfoViewModel::class, null)

}
