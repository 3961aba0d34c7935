/*
 * Builds HomeAnalyticsPresenter with one dependency from the scope, its type inferred from the
 * constructor. The parameters are never read.
 */
package app.di.modules

import app.ui.main.nav.HomeAnalyticsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeAnalyticsPresenterDefinition : (Scope, ParametersHolder) -> HomeAnalyticsPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): HomeAnalyticsPresenter =
      HomeAnalyticsPresenter(scope.get())
}
