/*
 * Builds TariffLimitInfoPresenter from three scope lookups with inferred types and a TariffType
 * taken from the resolution parameters.
 */
package app.di.modules

import app.ui.profile.limits.TariffType
import app.tariff.limitinfo.TariffLimitInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TariffLimitInfoPresenterDefinition : (Scope, ParametersHolder) -> TariffLimitInfoPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): TariffLimitInfoPresenter {
    // component1 reads parameter 0 as a TariffType, and it is passed last to the constructor.
    val (type: TariffType) = params
    return TariffLimitInfoPresenter(scope.get(), scope.get(), scope.get(), type)
  }
}
