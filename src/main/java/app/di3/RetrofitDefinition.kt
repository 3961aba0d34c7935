package app.di3

import app.analytics.createRetrofit
import app.network.config.EnvironmentHolder
import okhttp3.OkHttpClient as a1
import retrofit2.Retrofit as s1
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RetrofitDefinition {
    /**
     * Default client against serverUrl; ServiceDefinition uses the same client with apiUrl.
     */
    val instance: (Scope, ParametersHolder) -> s1 = { scope, _ ->
        val env = scope.get<EnvironmentHolder>().environment()
        scope.createRetrofit(scope.get<a1>(), env.serverUrl)
    }
}
