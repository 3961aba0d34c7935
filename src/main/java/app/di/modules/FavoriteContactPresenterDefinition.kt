package app.di.modules

import app.search.FavoriteContactPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteContactPresenterDefinition : (Scope, ParametersHolder) -> FavoriteContactPresenter {
  /**
   * The single dependency is resolved from the scope, and parameters are unused.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): FavoriteContactPresenter =
      FavoriteContactPresenter(p1.get())
}
