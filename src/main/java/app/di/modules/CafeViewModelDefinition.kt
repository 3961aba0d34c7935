package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.pay.confirm.PayConfirmPresenter
import app.payload.gateway.PayloadRepository
import wallet.interactor.WalletInteractor

internal object CafeViewModelDefinition : ArityLambda<PayConfirmPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PayConfirmPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PayConfirmPresenter {
        // PayloadRepository comes before WalletInteractor here, the reverse of their order in the
        // PaymentPresenter2 constructor call.
        return PayConfirmPresenter(scope.a(PayloadRepository::class, null, null), scope.a(WalletInteractor::class, null, null))
    }
}
