package app.di2

import android.content.ComponentCallbacks
import app.installreferrer.ReferrerStore
import app.di2.support.koin.ext.DependencyResolver

class ConfigServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: h0.b.c.l.a?,
    parameters: (() -> h0.b.c.k.a)?
) : () -> ReferrerStore {

    override fun invoke(): ReferrerStore {
        // Looks up ReferrerStore by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks).a_4.a()
            .a(ReferrerStore::class, null, null)
    }
}
