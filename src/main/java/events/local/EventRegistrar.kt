package events.local

import app.sse.event.SseConnection

class EventRegistrar(val gateway: EventGateway) {

    fun register(handler : SseConnection) {
        // The leading newline puts each logged event type on its own line.
        var values = "\n "
        // Throws ClassCastException unless the gateway is a HandlerRegistry.
        with(gateway as HandlerRegistry) {
            with(handler) { getEventTypes() }.forEach {
                handlers[it] = handler
                values += "$it\n"
            }
            timber.log.Timber.tag("___ register: $this").d(values)
        }
    }

    fun unregister(handler : SseConnection) {
        var values = "\n "
        with(gateway as HandlerRegistry) {
            with(handler) { getEventTypes() }.forEach {
                // Removes by type alone, whichever connection currently holds it.
                handlers.remove(it)
                values += "$it\n"
            }
            timber.log.Timber.tag("___ unregister: $this")
            .d(values)
        }
    }
}
