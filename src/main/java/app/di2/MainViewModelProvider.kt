package app.di2

import android.content.ComponentCallbacks
import app.di2.core.connection.ContextHelper
import app.di2.support.koin.ext.DependencyResolver

class MainViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: h0.b.c.l.a?,
    parameters: (() -> h0.b.c.k.a)?
) : () -> ContextHelper {

    override fun invoke(): ContextHelper {
        // Looks up ContextHelper by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks).a_4.a()
            .a(ContextHelper::class, null, null)
    }
}
