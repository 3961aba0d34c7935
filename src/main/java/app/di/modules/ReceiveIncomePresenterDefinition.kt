/*
 * Builds ReceiveIncomePresenter around the scope's QrCodeInteractor through the reified get. The
 * resolution parameters are never read.
 */
package app.di.modules

import app.qr.gateway.QrCodeInteractor
import wallet.receive.qr.ReceiveIncomePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReceiveIncomePresenterDefinition : Function2<Scope, ParametersHolder, ReceiveIncomePresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): ReceiveIncomePresenter {

        return ReceiveIncomePresenter(scope.get<QrCodeInteractor>())
    }
}
