/*
 * Clears the started flag and disconnects only if the manager was started; otherwise it logs a
 * warning.
 */
package app.sse.event

import timber.log.Timber

internal fun UpdatesManager.stopUpdates() {
    if (!started) {
        Timber.tag("SSE").w("Trying to stop update manager while it is already stopped")
    } else {
        started = false
        Timber.tag("SSE").d("Stopping update manager")
        disconnect()
    }
}
