/*
 * Creates a TransferPhoneViewModel with one dependency resolved from the scope by its inferred
 * type, and passed parameters go unused.
 */
package app.di.modules

import app.wallet.insets.actionbar.padding.TransferPhoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferPhoneViewModelDefinition : (Scope, ParametersHolder) -> TransferPhoneViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder): TransferPhoneViewModel =
      TransferPhoneViewModel(scope.get())
}
