package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.pay.confirm.PayConfirmPresenter
import app.payload.gateway.PayloadRepository
import wallet.interactor.WalletInteractor

internal object PayConfirmPresenterDefinition : ArityLambda<PayConfirmPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PayConfirmPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PayConfirmPresenter {
        // PayloadRepository comes before WalletInteractor here, the reverse of their order in the
        // PaymentPreviewPresenter constructor call.
        return PayConfirmPresenter(scope.get(PayloadRepository::class, null, null), scope.get(WalletInteractor::class, null, null))
    }
}
