package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.interactor.AnalyticsLogger
import app.payment.ui.PaymentPresenter2
import identity.interactor.IdentityInteractor
import app.payload.gateway.PayloadRepository
import wallet.interactor.WalletInteractor

internal object LinkViewModelDefinition : ArityLambda<PaymentPresenter2>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PaymentPresenter2> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PaymentPresenter2 {
        // Callers must supply the link as a String at index 0 of params. The other four arguments
        // all come from scope.a, so the link is the only per-call value.
        val link: String = params.a(0, String::class)
        return PaymentPresenter2(
                link,
                scope.a(WalletInteractor::class, null, null),
                scope.a(PayloadRepository::class, null, null),
                scope.a(IdentityInteractor::class, null, null),
                scope.a(AnalyticsLogger::class, null, null)
        )
    }
}
