/*
 * Creates a CreatePaymentPinPresenter from one dependency resolved by type and the String bound to
 * the "ServerKey" qualifier; parameters passed at injection are not read.
 */
package app.privanex.wiring

import app.di.DependencyResolver
import app.auth.pin.CreatePaymentPinPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreatePaymentPinPresenterFactory : Function2<Scope, ParametersHolder, CreatePaymentPinPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): CreatePaymentPinPresenter {
        return CreatePaymentPinPresenter(
            scope.get(),
            scope.get<String>(DependencyResolver.qualifier("ServerKey"))
        )
    }
}
