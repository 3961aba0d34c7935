/*
 * A Koin definition for EnvironmentHolder, built from the SharedPreferences and Context resolved
 * in the scope. Koin throws on resolution if either one is not registered.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import app.network.config.EnvironmentHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesDefinition : Function2<Scope, ParametersHolder, EnvironmentHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnvironmentHolder {
        return EnvironmentHolder(
            scope.get<SharedPreferences>(
                SharedPreferences::class,
                null,
                null
            ), scope.get<Context>(Context::class, null, null)
        )
    }
}
