package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.food.order.preview.PreviewOrderPresenter
import app.food.gateway.FoodInteractor

internal object OrderDetailViewModelDefinition : ArityLambda<PreviewOrderPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PreviewOrderPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PreviewOrderPresenter {
        // The order id is read from index 0 of params as a String, then passed after
        // FoodInteractor.
        val id: String = params.a(0, String::class)
        return PreviewOrderPresenter(scope.a(FoodInteractor::class, null, null), id)
    }
}
