package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.payment.events.PaymentEventEmitter

internal object PaymentEventEmitterDefinition : ArityLambda<PaymentEventEmitter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaymentEventEmitter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PaymentEventEmitter {
        // This makes no scope lookup. PayPresenter in PayPresenterDefinition requests this
        // type.
        return PaymentEventEmitter()
    }
}
