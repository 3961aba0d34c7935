/*
 * Fetches the EventRegistrar from Koin through owner.get on each invoke, so nothing resolves until
 * the function is first called.
 */
package app.wallet.inject

import android.content.ComponentCallbacks
import events.local.EventRegistrar
import org.koin.android.ext.android.get
import org.koin.core.qualifier.Qualifier

class EventRegistrarProvider(
    val owner: ComponentCallbacks,
    qualifier: Qualifier?,
    parametersProvider: Function0<Any?>?
) : Function0<Any?> {
    override fun invoke(): Any {
        return owner.get<EventRegistrar>()
    }
}
