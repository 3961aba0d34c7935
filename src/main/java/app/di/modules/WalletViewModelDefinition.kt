package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import feature.pay.ui.PayPresenter
import wallet.payment.events.PaymentEventEmitter
import events.local.EventRegistrar

internal object WalletViewModelDefinition : ArityLambda<PayPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PayPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PayPresenter {
        // PaymentEventEmitter is the type OrderFactoryDefinition builds. Neither argument depends
        // on params.
        return PayPresenter(
                scope.a(PaymentEventEmitter::class, null, null),
                scope.a(EventRegistrar::class, null, null)
        )
    }
}
