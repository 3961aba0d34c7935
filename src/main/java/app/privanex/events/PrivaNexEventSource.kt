package app.privanex.events

import app.sse.event.SseConnection
import b0.a.z2.r
import v.i.c.s_2
import v.n.a.u_2

class PrivaNexEventSource : SseConnection {

    // Received events with their data, buffered for collectors
    @JvmField
    val events: r<Pair<String, s_2?>> = u_2.a(Int.MAX_VALUE)

    override suspend fun connect(eventType: String, data: s_2?) {
        events.g(eventType to data)
    }

    override val eventTypes: List<String>
        get() = PrivaNexEvent.values().map { it.eventName }.toList()

    enum class PrivaNexEvent(val eventName: String) {
        ATTACH_CARD_INIT("PrivaNex.Initiated"),
        ATTACH_CARD_SUCCESS("PrivaNex.Completed"),
        ATTACH_CARD_FAILED("PrivaNex.Failed");

        companion object
    }
}
