/*
 * Builds MerchantQrPresenter around the unnamed QrCodeInteractor binding in the scope.
 */
package app.di.modules

import app.qr.gateway.QrCodeInteractor
import app.qr.merchant.MerchantQrPresenter
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Reflection

object MerchantQrPresenterDefinition : Function2<org.koin.core.scope.Scope,ParametersHolder, MerchantQrPresenter> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        holder: org.koin.core.parameter.ParametersHolder
    ): MerchantQrPresenter {
        // The holder argument is never read, so any parameters passed at resolution have no effect
        // on the presenter.
        return MerchantQrPresenter(scope.get(Reflection.getOrCreateKotlinClass(QrCodeInteractor::class.java), null, null))
    }
}
