/*
 * Provides the SessionStore over the SecureStorage from the scope; RequestFactoryDefinition's auth
 * header interceptor reads this store.
 */
package app.di3

import app.secure.storage.SecureStorage
import app.network.auth.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionStoreDefinition {
    val instance: (Scope, ParametersHolder) -> SessionStore = { scope, _ ->
        SessionStore(scope.get<SecureStorage>())
    }
}
