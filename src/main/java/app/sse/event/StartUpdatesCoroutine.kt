/*
 * Marks the manager as started, then opens a connection only from a disconnected or failed state;
 * if a connection attempt is under way or already connected, it only logs.
 */
package app.sse.event

import timber.log.Timber

internal suspend fun UpdatesManager.startUpdates() {
    // This is set before the state check, so a start that only logs still leaves the manager
    // started, and restartIfStarted will reconnect it.
    started = true
    when (state) {
        UpdatesState.DISCONNECTED, UpdatesState.CONNECTING_FAILED, UpdatesState.INITIALIZATION_FAILED -> {
            connect()
        }

        UpdatesState.INITIALIZING -> { Timber.tag("SSE").d("Trying to start update manager while it is initializing") }
        UpdatesState.CONNECTING -> { Timber.tag("SSE").d("Trying to start update manager while it is connecting") }
        UpdatesState.CONNECTED -> { Timber.tag("SSE").d("Trying to start update manager while it is connected") }
    }
}
