package app.di.modules

import app.cafe.layout.CafePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CafePresenterDefinition : (Scope, ParametersHolder) -> CafePresenter {
  override fun invoke(p1: Scope, p2: ParametersHolder): CafePresenter {
    // Callers must pass the String id first, since it has no default.
    val (id: String) = p2
    return CafePresenter(p1.get(), id)
  }
}
