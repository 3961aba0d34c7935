/*
 * Builds a WalletOptionPresenter for Koin by resolving both constructor arguments from the scope
 * by type, ignoring any passed parameters.
 */
package app.di.modules

import veldalin.withdraw.ui.options.wallet.WalletOptionPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReceiptViewModelDefinition2 : (Scope, ParametersHolder) -> WalletOptionPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): WalletOptionPresenter =
      WalletOptionPresenter(scope.get(), scope.get())
}
