package app.di3

import app.analytics.createRetrofit
import app.network.config.EnvironmentHolder
import app.response.a1
import i0.s1
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RetrofitDefinition {
    /**
     * Default client against serverUrl; ServiceDefinition uses the same client with apiUrl.
     */
    val instance: (Scope, DefinitionParameters) -> s1 = { scope, _ ->
        val env = scope.get<EnvironmentHolder>().environment()
        scope.createRetrofit(scope.get<a1>(), env.serverUrl)
    }
}
