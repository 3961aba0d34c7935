package app.di3

import app.analytics.createRetrofit
import app.net.ssl.ClientProvider
import app.network.config.EnvironmentHolder
import okhttp3.OkHttpClient as a1
import retrofit2.Retrofit as s1
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object MultipartServiceDefinition {
    /**
     * Uses the multipart-qualified client with the same apiUrl as ServiceDefinition, so only the
     * client differs.
     */
    val instance: (Scope, ParametersHolder) -> s1 = { scope, _ ->
        val env = scope.get<EnvironmentHolder>().environment()
        scope.createRetrofit(
            scope.get<a1>(named(ClientProvider.ClientType.MULTIPART)),
            env.apiUrl
        )
    }
}
