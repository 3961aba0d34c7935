package events.local

import app.sse.event.SseEventHandler

class EventRegistrar(val gateway: EventGateway) {

    fun register(handler : SseEventHandler) {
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

    fun unregister(handler : SseEventHandler) {
        var values = "\n "
        with(gateway as HandlerRegistry) {
            with(handler) { getEventTypes() }.forEach {
                // Removes only this connection's own registration: a screen that registered since
                // (the next one, resumed before this one stopped) keeps the type.
                handlers.remove(it, handler)
                values += "$it\n"
            }
            timber.log.Timber.tag("___ unregister: $this")
            .d(values)
        }
    }
}
