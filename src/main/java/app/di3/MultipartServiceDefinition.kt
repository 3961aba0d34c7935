package app.di3

import app.analytics.createRetrofit
import app.net.ssl.ClientProvider
import app.network.config.EnvironmentHolder
import app.response.a1
import i0.s1
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object MultipartServiceDefinition {
    /**
     * Uses the multipart-qualified client with the same apiUrl as ServiceDefinition, so only the
     * client differs.
     */
    val instance: (Scope, DefinitionParameters) -> s1 = { scope, _ ->
        val env = scope.get<EnvironmentHolder>().environment()
        scope.createRetrofit(
            scope.get<a1>(named(ClientProvider.ClientType.MULTIPART)),
            env.apiUrl
        )
    }
}
