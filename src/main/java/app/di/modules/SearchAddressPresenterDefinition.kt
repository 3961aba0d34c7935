/*
 * Koin definition that builds a SearchAddressPresenter around the scope's FoodInteractor.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.ui.home.insets.SearchAddressPresenter
import app.food.gateway.FoodInteractor

/**
 * Lambda arity 2 mirrors Function2, so Koin can call this object with a scope and parameters
 * holder.
 */
internal object SearchAddressPresenterDefinition : ArityLambda<SearchAddressPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SearchAddressPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): SearchAddressPresenter {
        // SearchAddressPresenter needs only FoodInteractor. No per-call value is read from params.
        return SearchAddressPresenter(scope.get(FoodInteractor::class, null, null))
    }
}
