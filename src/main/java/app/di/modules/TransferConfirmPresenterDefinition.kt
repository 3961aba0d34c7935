/*
 * Builds a TransferConfirmPresenter from three dependencies resolved from the scope plus three
 * call-site parameters.
 */
package app.di.modules

import transfer.confirm.TransferConfirmPresenter
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferConfirmPresenterDefinition : (Scope, ParametersHolder) -> TransferConfirmPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): TransferConfirmPresenter {
    // Destructuring reads by position, so callers must pass the payee number, then the QR code
    // string, then the amount.
    val (payeeNumber: PhoneNumber, qrCode: String, amount: Amount) = params
    return TransferConfirmPresenter(scope.get(), scope.get(), scope.get(), qrCode, payeeNumber, amount)
  }
}
