/*
 * Koin definition that builds BarcodeScannerPresenter from the scope's QrCodeInteractor; given
 * parameters are not read.
 */
package app.di.modules

import app.qr.gateway.QrCodeInteractor
import app.scanner.barcode.BarcodeScannerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BarcodeScannerPresenterDefinition : Function2<Scope, ParametersHolder, BarcodeScannerPresenter> {
    /**
     * The interactor is resolved by reified type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BarcodeScannerPresenter(scope.get<QrCodeInteractor>())
}
