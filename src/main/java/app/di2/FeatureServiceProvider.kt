package app.di2

import android.content.ComponentCallbacks
import app.lock.state.AppLockInteractor
import app.di2.support.koin.ext.DependencyResolver

class FeatureServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: h0.b.c.l.a?,
    parameters: (() -> h0.b.c.k.a)?
) : () -> AppLockInteractor {

    override fun invoke(): AppLockInteractor {
        // Looks up AppLockInteractor by type alone on every call, ignoring qualifier and
        // parameters.
        return DependencyResolver.getKoin(callbacks).a_4.a()
            .a(AppLockInteractor::class, null, null)
    }
}
