/*
 * Fetches EnvironmentHolder from the Koin container of the given component each time it is
 * invoked; the qualifier and parameters given to the constructor are ignored.
 */
package app.feature.main

import android.content.ComponentCallbacks
import app.network.config.EnvironmentHolder
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EnvironmentHolderLazy(
    private val callbacks: ComponentCallbacks,
    holder: Qualifier? = null,
    initialize: ParametersDefinition? = null
) : Function0<EnvironmentHolder> {

    override fun invoke(): EnvironmentHolder = callbacks.getKoin().get()

}
