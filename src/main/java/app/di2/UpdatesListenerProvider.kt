/*
 * Fetches UpdatesListener from the Koin container reached through the given callbacks each time it
 * is called, by type alone, without a qualifier or parameters.
 */
package app.di2

import android.content.ComponentCallbacks
import app.di.DependencyResolver
import app.sse.event.UpdatesListener

class UpdatesListenerProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> UpdatesListener {

    override fun invoke(): UpdatesListener {
        return DependencyResolver.getKoin(callbacks)
            .get(UpdatesListener::class, null, null)
    }
}
