/*
 * Handles server-sent events whose names come from PrivaNexEvent, and queues each event name with
 * its data in a channel that collectors read in arrival order.
 */
package app.privanex.events

import app.sse.event.SseEventHandler
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.Channel

class PrivaNexEventSource : SseEventHandler {

    // Received events with their data, buffered for collectors
    @JvmField
    val events: Channel<Pair<String, JsonObject?>> = Channel(Int.MAX_VALUE)

    override suspend fun handleEvent(eventType: String, data: JsonObject?) {
        // The channel's Int.MAX_VALUE capacity makes it unlimited, so this send never suspends the
        // handler.
        events.send(eventType to data)
    }

    override fun getEventTypes(): List<String> =
        PrivaNexEvent.values().map { it.eventName }.toList()

    enum class PrivaNexEvent(val eventName: String) {
        ATTACH_CARD_INIT("PrivaNex.Initiated"),
        ATTACH_CARD_SUCCESS("PrivaNex.Completed"),
        ATTACH_CARD_FAILED("PrivaNex.Failed");

        companion object
    }
}
