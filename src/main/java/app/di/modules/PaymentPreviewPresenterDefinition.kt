/*
 * Builds PaymentPreviewPresenter from a link String and four unnamed bindings from the scope. The
 * link must be passed as the first resolution parameter.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.interactor.AnalyticsLogger
import app.payment.ui.PaymentPreviewPresenter
import identity.interactor.IdentityInteractor
import app.payload.gateway.PayloadRepository
import wallet.interactor.WalletInteractor

internal object PaymentPreviewPresenterDefinition : ArityLambda<PaymentPreviewPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaymentPreviewPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PaymentPreviewPresenter {
        // elementAt(0) fails when the caller passes no parameters, so this presenter cannot be
        // resolved without a link.
        val link: String = params.elementAt(0, String::class)
        // The order is link, WalletInteractor, PayloadRepository, IdentityInteractor,
        // AnalyticsLogger. Each lookup has a distinct type, so a mismatch with the constructor
        // fails to compile.
        return PaymentPreviewPresenter(
                link,
                scope.get(WalletInteractor::class, null, null),
                scope.get(PayloadRepository::class, null, null),
                scope.get(IdentityInteractor::class, null, null),
                scope.get(AnalyticsLogger::class, null, null)
        )
    }
}
