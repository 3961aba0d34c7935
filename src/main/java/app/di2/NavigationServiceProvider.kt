package app.di2

import android.content.ComponentCallbacks
import app.locale2.LocaleStore
import app.di2.support.koin.ext.DependencyResolver

class NavigationServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: h0.b.c.l.a?,
    parameters: (() -> h0.b.c.k.a)?
) : () -> LocaleStore {

    override fun invoke(): LocaleStore {
        // Looks up LocaleStore by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks).a_4.a()
            .a(LocaleStore::class, null, null)
    }
}
