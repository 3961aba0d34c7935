package app.di.modules

import app.ui.profile.limits.TariffType
import app.tariff.limitinfo.TariffLimitInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TariffLimitInfoPresenterDefinition : (Scope, ParametersHolder) -> TariffLimitInfoPresenter {
  override fun invoke(p1: Scope, p2: ParametersHolder): TariffLimitInfoPresenter {
    // Callers must pass a TariffType as the first parameter, or destructuring fails at creation.
    val (type: TariffType) = p2
    return TariffLimitInfoPresenter(p1.get(), p1.get(), p1.get(), type)
  }
}
