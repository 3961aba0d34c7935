/*
 * Returns the LocaleStore from the Koin container reached through the given callbacks on each
 * call, resolved by type with no qualifier or parameters.
 */
package app.di2

import android.content.ComponentCallbacks
import app.locale2.LocaleStore
import app.di.DependencyResolver

class LocaleStoreProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> LocaleStore {

    override fun invoke(): LocaleStore {
        return DependencyResolver.getKoin(callbacks)
            .get(LocaleStore::class, null, null)
    }
}
