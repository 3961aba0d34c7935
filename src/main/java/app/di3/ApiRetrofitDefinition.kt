/*
 * Builds the Retrofit for the current environment's apiUrl, reusing the unqualified default
 * OkHttpClient resolved from the Koin scope.
 */
package app.di3

import app.analytics.createRetrofit
import app.network.config.EnvironmentHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiRetrofitDefinition {
    val instance: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
        val env = scope.get<EnvironmentHolder>().environment()
        scope.createRetrofit(scope.get<OkHttpClient>(), env.apiUrl)
    }
}
