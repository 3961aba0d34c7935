package app.di2

import android.content.ComponentCallbacks
import app.di2.support.koin.ext.DependencyResolver
import unnamed.InAppUpdateManager

class UpdateManagerProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: h0.b.c.l.a?,
    parameters: (() -> h0.b.c.k.a)?
) : () -> InAppUpdateManager {

    override fun invoke(): InAppUpdateManager {
        // Looks up InAppUpdateManager by type alone on every call, ignoring qualifier and
        // parameters.
        return DependencyResolver.getKoin(callbacks).a_4.a()
            .a(InAppUpdateManager::class, null, null)
    }
}
