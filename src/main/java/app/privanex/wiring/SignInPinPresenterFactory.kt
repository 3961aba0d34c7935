/*
 * Creates a SignInPinPresenter from a scope dependency, an AuthMode supplied by the caller, and
 * the String bound to the "ServerKey" qualifier.
 */
package app.privanex.wiring

import app.di.DependencyResolver
import app.signin.pin.coroutine.SignInPinPresenter
import app.signin.pin.coroutine.SignInPinFragment.AuthMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignInPinPresenterFactory : Function2<Scope, ParametersHolder, SignInPinPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignInPinPresenter {
        // Destructuring reads the first injection parameter, which must be an AuthMode.
        val (authMode: AuthMode) = params; return SignInPinPresenter(
            scope.get(), authMode,
            scope.get<String>(DependencyResolver.qualifier("ServerKey"))
        )
    }
}
