/*
 * Fetches AppLockInteractor from the Koin container reached through the given callbacks on each
 * call, looking it up by type alone with no qualifier or parameters.
 */
package app.di2

import android.content.ComponentCallbacks
import app.lock.state.AppLockInteractor
import app.di.DependencyResolver

class AppLockInteractorProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> AppLockInteractor {

    override fun invoke(): AppLockInteractor {
        return DependencyResolver.getKoin(callbacks)
            .get(AppLockInteractor::class, null, null)
    }
}
