package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.payment.events.PaymentEventEmitter

internal object OrderFactoryDefinition : ArityLambda<PaymentEventEmitter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PaymentEventEmitter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PaymentEventEmitter {
        // This makes no scope lookup. PayPresenter in WalletViewModelDefinition requests this
        // type.
        return PaymentEventEmitter()
    }
}
