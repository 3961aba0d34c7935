package app.di2

import android.content.ComponentCallbacks
import app.di2.support.koin.ext.DependencyResolver
import app.sse.event.UpdatesListener

class EventServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: h0.b.c.l.a?,
    parameters: (() -> h0.b.c.k.a)?
) : () -> UpdatesListener {

    override fun invoke(): UpdatesListener {
        // Looks up UpdatesListener by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks).a_4.a()
            .a(UpdatesListener::class, null, null)
    }
}
