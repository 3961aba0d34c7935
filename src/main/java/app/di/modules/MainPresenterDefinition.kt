package app.di.modules

import app.deeplink.screens.MainPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainPresenterDefinition : (Scope, ParametersHolder) -> MainPresenter {
  /**
   * All six arguments resolve from the scope by constructor parameter type, so each type must be
   * registered.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): MainPresenter =
      MainPresenter(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
