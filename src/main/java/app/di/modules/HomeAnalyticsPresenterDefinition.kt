package app.di.modules

import app.ui.main.nav.HomeAnalyticsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeAnalyticsPresenterDefinition : (Scope, ParametersHolder) -> HomeAnalyticsPresenter {
  /**
   * The single dependency is resolved by type, and any passed parameters are ignored.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): HomeAnalyticsPresenter =
      HomeAnalyticsPresenter(p1.get())
}
