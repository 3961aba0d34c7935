/*
 * Builds an AuthManager for Koin, pulling all eleven constructor arguments from the scope by type;
 * the fourth is resolved under the "AUTH_PREFS" qualifier.
 */
package app.privanex.wiring

import app.auth.AuthManager
import app.di.DependencyResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthManagerFactory : Function2<Scope, ParametersHolder, AuthManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthManager {
        return AuthManager(
            scope.get(), scope.get(), scope.get(), scope.get(DependencyResolver.qualifier("AUTH_PREFS")),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
