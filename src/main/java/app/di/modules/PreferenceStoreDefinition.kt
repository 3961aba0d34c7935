package app.di.modules

import android.content.SharedPreferences
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.prefs.PreferencesStore

internal object PreferenceStoreDefinition : ArityLambda<PreferencesStore>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PreferencesStore> {
    /**
     * StorageModuleDefinition registers this builder for PreferencesStore. params is ignored and
     * only SharedPreferences is looked up.
     */
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PreferencesStore {
        return PreferencesStore(scope.a(SharedPreferences::class, null, null))
    }
}
