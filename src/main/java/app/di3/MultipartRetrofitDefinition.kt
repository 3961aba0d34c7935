package app.di3

import app.analytics.createRetrofit
import app.net.ssl.ClientProvider
import app.network.config.EnvironmentHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object MultipartRetrofitDefinition {
    /**
     * Uses the multipart-qualified client with the same apiUrl as ApiRetrofitDefinition, so only the
     * client differs.
     */
    val instance: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
        val env = scope.get<EnvironmentHolder>().environment()
        scope.createRetrofit(
            scope.get<OkHttpClient>(named(ClientProvider.ClientType.MULTIPART)),
            env.apiUrl
        )
    }
}
