package app.sse.event

import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import timber.log.Timber

/**
 * Feeds the events of one stream to [manager], one at a time on the stream's reader thread, so
 * they are handled in the order they arrive. A stream that ends or fails is reconnected when the
 * manager is still started.
 */
class SseEventListener(private val manager: UpdatesManager) : EventSourceListener() {

    override fun onOpen(eventSource: EventSource, response: Response) {
        Timber.tag("SSE").d("Event stream opened")
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        runBlocking {
            manager.processEvent(type ?: "message", data, id ?: "")
        }
    }

    override fun onClosed(eventSource: EventSource) {
        Timber.tag("SSE").d("Event stream closed")
        runBlocking { manager.restartIfStarted() }
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        Timber.tag("SSE").d("Event stream failed: $t")
        runBlocking { manager.restartIfStarted() }
    }
}
