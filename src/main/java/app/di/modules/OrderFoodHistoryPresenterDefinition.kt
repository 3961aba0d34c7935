/*
 * Builds OrderFoodHistoryPresenter around the unnamed FoodInteractor binding. The parameters
 * holder is taken only to match the two-argument definition signature.
 */
package app.di.modules

import app.cafe.menu.OrderFoodHistoryPresenter
import app.food.gateway.FoodInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderFoodHistoryPresenterDefinition : Function2<Scope, ParametersHolder, OrderFoodHistoryPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderFoodHistoryPresenter = OrderFoodHistoryPresenter(scope.get(Reflection.getOrCreateKotlinClass(FoodInteractor::class.java), null, null))
}
