/*
 * Resolves ReferrerStore from the Koin container reached through the given callbacks on every
 * call, by type alone, without a qualifier or parameters.
 */
package app.di2

import android.content.ComponentCallbacks
import app.installreferrer.ReferrerStore
import app.di.DependencyResolver

class ReferrerStoreProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> ReferrerStore {

    override fun invoke(): ReferrerStore {
        return DependencyResolver.getKoin(callbacks)
            .get(ReferrerStore::class, null, null)
    }
}
