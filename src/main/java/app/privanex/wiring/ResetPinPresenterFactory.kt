/*
 * Creates a ResetPinPresenter from one dependency resolved by type and the String bound to the
 * "ServerKey" qualifier; parameters passed at injection are ignored.
 */
package app.privanex.wiring

import app.auth.resetpin.ResetPinPresenter
import app.di.DependencyResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResetPinPresenterFactory : Function2<Scope, ParametersHolder, ResetPinPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResetPinPresenter {
        return ResetPinPresenter(
            scope.get(),
            scope.get<String>(DependencyResolver.qualifier("ServerKey"))
        )
    }
}
