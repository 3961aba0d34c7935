/*
 * Koin definition that builds CafeRefreshPresenter from one dependency its scope resolves by
 * inferred type; parameters are ignored.
 */
package app.di.modules

import app.cafe.refresh.CafeRefreshPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CafeRefreshPresenterDefinition : (Scope, ParametersHolder) -> CafeRefreshPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): CafeRefreshPresenter =
      CafeRefreshPresenter(scope.get())
}
