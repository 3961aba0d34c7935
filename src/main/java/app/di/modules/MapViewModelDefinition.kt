package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.ui.home.insets.SearchAddressPresenter
import app.food.gateway.FoodInteractor

internal object MapViewModelDefinition : ArityLambda<SearchAddressPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, SearchAddressPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): SearchAddressPresenter {
        // SearchAddressPresenter needs only FoodInteractor. No per-call value is read from params.
        return SearchAddressPresenter(scope.a(FoodInteractor::class, null, null))
    }
}
