/*
 * Builds TariffLimitViewModel with its no-argument constructor. Invoke reads neither the scope nor
 * the parameters.
 */
package app.di.modules

import app.ui.settings.actionbar.TariffLimitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TariffLimitViewModelDefinition : (Scope, ParametersHolder) -> TariffLimitViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder): TariffLimitViewModel =
      TariffLimitViewModel()
}
