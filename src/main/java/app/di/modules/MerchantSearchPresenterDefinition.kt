/*
 * Builds MerchantSearchPresenter from the scope's MerchantInteractor. The reified get takes its
 * type from the explicit type argument.
 */
package app.di.modules

import app.merchant.refresh.MerchantSearchPresenter
import app.wallet.interactor.MerchantInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MerchantSearchPresenterDefinition : Function2<Scope, ParametersHolder, MerchantSearchPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder) = MerchantSearchPresenter(scope.get<MerchantInteractor>())
}
