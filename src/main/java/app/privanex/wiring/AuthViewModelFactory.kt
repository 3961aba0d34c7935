/*
 * Creates an AuthViewModel from the single scope dependency matching its constructor parameter;
 * parameters passed at injection are ignored.
 */
package app.privanex.wiring

import e0.b.a.g0.c.e0.a.block.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthViewModelFactory : Function2<Scope, ParametersHolder, AuthViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthViewModel {
        return AuthViewModel(scope.get())
    }
}
