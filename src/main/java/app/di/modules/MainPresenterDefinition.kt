/*
 * Builds MainPresenter from six scope lookups. Each argument's type is inferred from the matching
 * constructor parameter, so reordering that constructor changes what is fetched.
 */
package app.di.modules

import app.deeplink.screens.MainPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainPresenterDefinition : (Scope, ParametersHolder) -> MainPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): MainPresenter =
      MainPresenter(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
