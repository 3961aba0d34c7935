package app.sse.event

import com.google.gson.JsonObject

/**
 * A receiver of server-sent events. It is registered for the event types it names, and
 * UpdatesManager hands it each event of those types with its JSON payload.
 */
interface SseEventHandler {

    /** The event types (names on the stream) this receiver handles. */
    fun getEventTypes(): List<String>

    /** Called with each event of one of [getEventTypes] and its payload. */
    suspend fun handleEvent(eventName: String, payload: JsonObject?)
}
