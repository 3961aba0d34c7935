package app.privanex.wiring

import app.di.DependencyResolver
import app.signin.pin.coroutine.SignInPinViewModel
import app.signin.pin.coroutine.AuthMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthModeViewModelFactory : Function2<Scope, ParametersHolder, SignInPinViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignInPinViewModel {
        // The AuthMode must be the caller's first parameter and is passed second. The last
        // argument is the "ServerKey"-qualified String.
        val (authMode: AuthMode) = params; return SignInPinViewModel(
            scope.get(), authMode, scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get<String>(DependencyResolver.qualifier("ServerKey"))
        )
    }
}
