package app.di.modules

import veldalin.withdraw.ui.options.wallet.WalletOptionPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReceiptViewModelDefinition2 : (Scope, ParametersHolder) -> WalletOptionPresenter {
  /**
   * Both arguments resolve from the scope by their declared parameter types.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): WalletOptionPresenter =
      WalletOptionPresenter(p1.get(), p1.get())
}
