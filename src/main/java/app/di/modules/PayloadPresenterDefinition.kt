/*
 * Koin definition that builds a PayloadPresenter from the default PayloadRepository binding in the
 * scope.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.payment.success.PayloadPresenter
import app.payload.gateway.PayloadRepository

internal object PayloadPresenterDefinition : ArityLambda<PayloadPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PayloadPresenter> {
    /**
     * A null qualifier selects only the unqualified PayloadRepository binding; without one, Koin
     * throws here.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PayloadPresenter {
        // PayloadPresenter takes only PayloadRepository, the type also requested for
        // PaymentPreviewPresenter and PayConfirmPresenter.
        return PayloadPresenter(scope.get(PayloadRepository::class, null, null))
    }
}
