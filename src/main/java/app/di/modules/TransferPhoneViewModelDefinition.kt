package app.di.modules

import app.wallet.insets.actionbar.padding.TransferPhoneViewModel as PaddingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferPhoneViewModelDefinition : (Scope, ParametersHolder) -> PaddingViewModel {
  /**
   * One dependency comes from the scope by type, and injection parameters play no part.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): PaddingViewModel =
      PaddingViewModel(p1.get())
}
