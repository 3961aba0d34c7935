package app.di2

import app.sse.event.StartUpdatesCoroutine
import app.sse.event.UpdatesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.MainActivity

class SseManagerLauncher(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        (activity.appSettings
            .value as UpdatesManager)
            .also {
                // Launched in the manager's appScope rather than the caller's, so it outlives this
                // collector's cancellation.
                it.appScope.launch(block = StartUpdatesCoroutine(it, null))
            }
    }
}
