/*
 * Koin definition that builds a PayPresenter from two collaborators resolved out of the scope on
 * each invoke.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import feature.pay.ui.PayPresenter
import wallet.payment.events.PaymentEventEmitter
import events.local.EventRegistrar

/**
 * Arity 2 matches Function2, letting Koin call this object as a definition with a scope and
 * parameters.
 */
internal object PayPresenterDefinition : ArityLambda<PayPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PayPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PayPresenter {
        // PaymentEventEmitter is the type PaymentEventEmitterDefinition builds. Neither argument depends
        // on params.
        return PayPresenter(
                scope.get(PaymentEventEmitter::class, null, null),
                scope.get(EventRegistrar::class, null, null)
        )
    }
}
