/*
 * Builds FoodPresenter from two scope lookups. Each lookup's type is inferred from the constructor
 * parameter in the same position.
 */
package app.di.modules

import food.feature.FoodPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FoodPresenterDefinition : (Scope, ParametersHolder) -> FoodPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): FoodPresenter =
      FoodPresenter(scope.get(), scope.get())
}
