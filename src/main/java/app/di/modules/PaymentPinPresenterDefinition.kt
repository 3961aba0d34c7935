/*
 * Builds a PaymentPinPresenter from the scope's AuthManager and a named String; caller parameters
 * are ignored.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.di.DependencyResolver
import app.jalrafen.presenter.PaymentPinPresenter
import app.auth.AuthManager

internal object PaymentPinPresenterDefinition : ArityLambda<PaymentPinPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaymentPinPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PaymentPinPresenter {
        // The "ServerKey" qualifier singles out one String among any others in the graph, so a
        // String must be bound under that name.
        return PaymentPinPresenter(scope.get(AuthManager::class, null, null), scope.get(String::class, DependencyResolver.named("ServerKey"), null))
    }
}
