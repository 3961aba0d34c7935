/*
 * Builds PreviewOrderPresenter from the FoodInteractor binding and an id String, which the caller
 * passes as parameter 0.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.food.order.preview.PreviewOrderPresenter
import app.food.gateway.FoodInteractor

internal object PreviewOrderPresenterDefinition : ArityLambda<PreviewOrderPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PreviewOrderPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PreviewOrderPresenter {
        // The id is read before the lookup but passed after FoodInteractor, following the
        // constructor order.
        val id: String = params.elementAt(0, String::class)
        return PreviewOrderPresenter(scope.get(FoodInteractor::class, null, null), id)
    }
}
