package app.di.modules

import app.qr.gateway.QrCodeInteractor
import app.scanner.barcode.BarcodeScannerPresenter
import h0.b.c.k.a
import h0.b.c.n.Scope
import kotlin.jvm.functions.Function2

object SessionViewModelFactory : Function2<Scope, a, BarcodeScannerPresenter> {
    /**
     * Passed parameters are ignored; only QrCodeInteractor is taken from the scope.
     */
    override fun invoke(scope: Scope, params: a) = BarcodeScannerPresenter(scope.get<QrCodeInteractor>())
}
