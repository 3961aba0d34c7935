/*
 * Supplies the OkHttpClient under the SSE qualifier, created by ClientProvider with the SSE type.
 */
package app.di3

import app.net.ssl.ClientProvider
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SseClientDefinition {
    val instance: (Scope, ParametersHolder) -> OkHttpClient = { _, _ ->
        ClientProvider.create(ClientProvider.ClientType.SSE)
    }
}
