/*
 * Starts update delivery: it resolves UpdatesListener, casts it to UpdatesManager, and runs
 * startUpdates in the app-wide AppCoroutineScope.
 */
package app.di2

import app.sse.event.startUpdates
import app.sse.event.UpdatesManager
import app.sse.event.UpdatesListener
import app.analytics.AppCoroutineScope
import org.koin.android.ext.android.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.MainActivity

class SseManagerLauncher(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        (activity.get<UpdatesListener>() as UpdatesManager)
            .also {
                // Launched in AppCoroutineScope rather than the passed scope, so invoke returns at
                // once and the updates outlive the caller's scope.
                activity.get<AppCoroutineScope>().launch { it.startUpdates() }
            }
    }
}
