/*
 * Wraps the SharedPreferences from the scope in a PreferencesStore, so a SharedPreferences
 * definition must be resolvable.
 */
package app.di.modules

import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda as ArityLambda
import app.prefs.PreferencesStore

internal object PreferencesStoreDefinition : ArityLambda<PreferencesStore>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PreferencesStore> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PreferencesStore {
        // The null qualifier means only the unnamed SharedPreferences binding is used.
        return PreferencesStore(scope.get(SharedPreferences::class, null, null))
    }
}
