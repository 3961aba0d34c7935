/*
 * Provides a NetworkConnectionChecker built from the Android Context in the Koin scope; parameters
 * are ignored.
 */
package app.di3

import android.content.Context
import app.network.connection.NetworkConnectionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextHelperDefinition {
    val instance: (Scope, ParametersHolder) -> NetworkConnectionChecker = { scope, _ ->
        NetworkConnectionChecker(scope.get<Context>())
    }
}
