/*
 * Supplies the unqualified OkHttpClient, created by ClientProvider with the DEFAULT type; scope
 * and parameters are unused.
 */
package app.di3

import app.net.ssl.ClientProvider
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultClientDefinition {
    val instance: (Scope, ParametersHolder) -> OkHttpClient = { _, _ ->
        ClientProvider.create(ClientProvider.ClientType.DEFAULT)
    }
}
