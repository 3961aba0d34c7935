/*
 * Builds QrScannerPresenter from three unnamed bindings: AnalyticsLogger, QrCodeInteractor and
 * UserInteractor, in that order.
 */
package app.di.modules

import app.qr.gateway.QrCodeInteractor
import app.ui.scan.QrScannerPresenter
import user.interactor.UserInteractor
import app.wallet.interactor.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Reflection

object QrScannerPresenterDefinition : Function2<org.koin.core.scope.Scope, ParametersHolder, QrScannerPresenter> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        holder: ParametersHolder
    ): QrScannerPresenter {
        // The holder is never read. Each lookup uses a null qualifier and null parameters, so only
        // unnamed bindings satisfy it.
        return QrScannerPresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null),
            scope.get(Reflection.getOrCreateKotlinClass(QrCodeInteractor::class.java), null, null),
            scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null))
    }
}
