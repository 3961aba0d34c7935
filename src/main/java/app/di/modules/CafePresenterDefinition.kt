/*
 * Koin definition of CafePresenter from a scope dependency and the id String passed as first
 * parameter.
 */
package app.di.modules

import app.cafe.layout.CafePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CafePresenterDefinition : (Scope, ParametersHolder) -> CafePresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): CafePresenter {
    val (id: String) = params
    return CafePresenter(scope.get(), id)
  }
}
