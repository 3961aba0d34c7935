/*
 * Buffers server-sent food order events in an unlimited channel as type and payload pairs, for a
 * consumer to receive. A null payload becomes an empty JsonObject. The handled types are the names
 * of the three enum entries.
 */
package app.food.events

import app.payment.event.PaymentEvent
import app.sse.event.SseEventHandler
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.Channel

class EventPublisher : SseEventHandler {

    val events = Channel<Pair<String, JsonObject>>(Channel.UNLIMITED)

    override suspend fun handleEvent(eventType: String, payload: JsonObject?) {
        events.send(Pair(eventType, payload ?: JsonObject()))
    }

    override fun getEventTypes(): List<String> {
        return FoodOrderEvent.values().map { it.eventName }
    }

    enum class FoodOrderEvent(val eventName: String) {
        FoodOrderCompleted("FoodOrder.Completed"),
        FoodOrderAuth(PaymentEvent.PAYMENT_AUTH.eventName),
        FoodOrderConsent(PaymentEvent.PAYMENT_CONSENT.eventName);

        companion object
    }
}
