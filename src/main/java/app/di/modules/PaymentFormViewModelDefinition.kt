package app.di.modules

import app.cafe.menu.OrderFoodHistoryPresenter
import app.food.gateway.FoodInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds an OrderFoodHistoryPresenter from the unqualified FoodInteractor in the scope. The
 * parameters holder is never read.
 */
object PaymentFormViewModelDefinition : Function2<Scope, DefinitionParameters, OrderFoodHistoryPresenter> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): OrderFoodHistoryPresenter = OrderFoodHistoryPresenter(scope.get(Reflection.getOrCreateKotlinClass(FoodInteractor::class.java), null, null))
}
