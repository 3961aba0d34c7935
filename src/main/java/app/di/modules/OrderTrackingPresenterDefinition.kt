/*
 * Builds an OrderTrackingPresenter for Koin from the scope's FoodInteractor plus two strings the
 * caller passes as parameters.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.cafe.menu.dialog.OrderTrackingPresenter
import app.food.gateway.FoodInteractor

internal object OrderTrackingPresenterDefinition : ArityLambda<OrderTrackingPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, OrderTrackingPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): OrderTrackingPresenter {
        // Parameters are positional: index 0 is the order id and index 1 the cafe id; since both
        // are Strings, swapping them silently mixes the ids up.
        val orderId: String = params.elementAt(0, String::class)
        val cafeId: String = params.elementAt(1, String::class)
        return OrderTrackingPresenter(scope.get(FoodInteractor::class, null, null), orderId, cafeId)
    }
}
