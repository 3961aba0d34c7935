package app.di.modules

import food.feature.FoodPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition : (Scope, DefinitionParameters) -> FoodPresenter {
  /**
   * Both dependencies come from the scope by type, and parameters are unused.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): FoodPresenter =
      FoodPresenter(p1.get(), p1.get())
}
