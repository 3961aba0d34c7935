/*
 * Maps each SSE event type to one handler; EventRegistrar adds and removes entries.
 */
package events.local

import app.sse.event.SseEventHandler
import java.util.concurrent.ConcurrentHashMap

class HandlerRegistry : EventGateway {
    val handlers = ConcurrentHashMap<String, SseEventHandler>()
    val enabledFlags = HashMap<String, Boolean>()
}
