package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.interactor.AnalyticsLogger
import app.wallet.webapp.identity.IdentityCheckPresenter
import identity.interactor.IdentityInteractor
import wallet.interactor.WalletInteractor

internal object ShopViewModelDefinition : ArityLambda<IdentityCheckPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, IdentityCheckPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): IdentityCheckPresenter {
        // These are the same types as PaymentPresenter2 minus PayloadRepository, but in another
        // order: AnalyticsLogger comes first here and last there.
        return IdentityCheckPresenter(
                scope.a(AnalyticsLogger::class, null, null),
                scope.a(IdentityInteractor::class, null, null),
                scope.a(WalletInteractor::class, null, null)
        )
    }
}
