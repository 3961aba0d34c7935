/*
 * Lazily resolves the AppCoroutineScope from Koin through owner: each invoke runs owner.get, so
 * the lookup happens at that call and fails if no definition exists.
 */
package app.wallet.inject

import android.content.ComponentCallbacks
import app.analytics.AppCoroutineScope
import org.koin.android.ext.android.get
import org.koin.core.qualifier.Qualifier

class AppCoroutineScopeProvider(
    val owner: ComponentCallbacks,
    qualifier: Qualifier?,
    parametersProvider: Function0<Any?>?
) : Function0<Any?> {
    override fun invoke(): Any {
        return owner.get<AppCoroutineScope>()
    }
}
