/*
 * Koin definition that builds FavoriteContactPresenter from one dependency its scope resolves by
 * inferred type; parameters are ignored.
 */
package app.di.modules

import app.search.FavoriteContactPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteContactPresenterDefinition : (Scope, ParametersHolder) -> FavoriteContactPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): FavoriteContactPresenter =
      FavoriteContactPresenter(scope.get())
}
