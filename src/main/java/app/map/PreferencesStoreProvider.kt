/*
 * Supplies PreferencesStore lazily by resolving it from Koin through the owning component.
 */
package app.map

import android.content.ComponentCallbacks
import app.prefs.PreferencesStore
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferencesStoreProvider(
    private val owner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Function0<PreferencesStore> {
    override operator fun invoke(): PreferencesStore {
        // The qualifier and parameters passed to the constructor are not used in this lookup.
        return owner.get<PreferencesStore>()
    }
}
