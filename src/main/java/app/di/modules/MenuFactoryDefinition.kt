package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.app.client.screens.pay.payment.options.PaymentOptionsPresenter

internal object MenuFactoryDefinition : ArityLambda<PaymentOptionsPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PaymentOptionsPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PaymentOptionsPresenter {
        // There is no scope lookup and no params read; each invoke returns a new
        // PaymentOptionsPresenter.
        return PaymentOptionsPresenter()
    }
}
