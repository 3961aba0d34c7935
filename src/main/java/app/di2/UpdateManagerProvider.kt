/*
 * Looks up InAppUpdateManager in the Koin container reached through the given callbacks on each
 * invocation, by type only, with no qualifier or parameters.
 */
package app.di2

import android.content.ComponentCallbacks
import app.di.DependencyResolver
import unnamed.InAppUpdateManager

internal class UpdateManagerProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> InAppUpdateManager {

    override fun invoke(): InAppUpdateManager {
        return DependencyResolver.getKoin(callbacks)
            .get(InAppUpdateManager::class, null, null)
    }
}
