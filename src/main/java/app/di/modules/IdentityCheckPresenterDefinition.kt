package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.interactor.AnalyticsLogger
import app.wallet.webapp.identity.IdentityCheckPresenter
import identity.interactor.IdentityInteractor
import wallet.interactor.WalletInteractor

internal object IdentityCheckPresenterDefinition : ArityLambda<IdentityCheckPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, IdentityCheckPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): IdentityCheckPresenter {
        // These are the same types as PaymentPreviewPresenter minus PayloadRepository, but in another
        // order: AnalyticsLogger comes first here and last there.
        return IdentityCheckPresenter(
                scope.get(AnalyticsLogger::class, null, null),
                scope.get(IdentityInteractor::class, null, null),
                scope.get(WalletInteractor::class, null, null)
        )
    }
}
