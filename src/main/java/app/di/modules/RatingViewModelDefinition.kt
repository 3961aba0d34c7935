package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.payment.success.PayloadPresenter
import app.payload.gateway.PayloadRepository

internal object RatingViewModelDefinition : ArityLambda<PayloadPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PayloadPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PayloadPresenter {
        // PayloadPresenter takes only PayloadRepository, the type also requested for
        // PaymentPresenter2 and PayConfirmPresenter.
        return PayloadPresenter(scope.a(PayloadRepository::class, null, null))
    }
}
