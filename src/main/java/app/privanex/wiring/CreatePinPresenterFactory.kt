/*
 * Creates a CreatePinPresenter from four scope dependencies resolved by type, plus the String
 * bound to the "ServerKey" qualifier as the last argument.
 */
package app.privanex.wiring

import app.auth.pin.create.CreatePinPresenter
import app.di.DependencyResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreatePinPresenterFactory : Function2<Scope, ParametersHolder, CreatePinPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): CreatePinPresenter {
        return CreatePinPresenter(
            scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get<String>(DependencyResolver.qualifier("ServerKey"))
        )
    }
}
