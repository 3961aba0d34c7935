/*
 * Builds PaymentOptionsPresenter with its no-argument constructor, without touching the scope or
 * the parameters.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.app.client.screens.pay.payment.options.PaymentOptionsPresenter

/**
 * The Lambda base, given arity 2, reports the same two-parameter count as the Function2 it
 * implements.
 */
internal object PaymentOptionsPresenterDefinition : ArityLambda<PaymentOptionsPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaymentOptionsPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PaymentOptionsPresenter {
        return PaymentOptionsPresenter()
    }
}
