package app.di2

import android.content.ComponentCallbacks
import app.di2.support.koin.ext.DependencyResolver
import app.locale.data.LocaleService

class NetworkServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: h0.b.c.l.a?,
    parameters: (() -> h0.b.c.k.a)?
) : () -> LocaleService {

    override fun invoke(): LocaleService {
        // Looks up LocaleService by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks).a_4.a()
            .a(LocaleService::class, null, null)
    }
}
