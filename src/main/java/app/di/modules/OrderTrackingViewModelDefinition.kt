package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.app.client.screens.food.cafe.menu.tracking.OrderTrackingPresenter
import app.food.gateway.FoodInteractor

internal object OrderTrackingViewModelDefinition : ArityLambda<OrderTrackingPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, OrderTrackingPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): OrderTrackingPresenter {
        // Index 0 is the order id and index 1 the cafe id. Both are String, so swapping them at
        // the call site still compiles.
        val orderId: String = params.a(0, String::class)
        val cafeId: String = params.a(1, String::class)
        return OrderTrackingPresenter(scope.a(FoodInteractor::class, null, null), orderId, cafeId)
    }
}
