package app.food.events

import app.payment.event.PaymentEvent
import app.sse.event.SseConnection
import app.sse.payload.EventPayload
import kotlinx.coroutines.channels.Channel

class EventPublisher : SseConnection {

    /**
     * With unlimited capacity, send never suspends, and events queue until a collector reads them.
     */
    val events = Channel<Pair<String, EventPayload>>(Channel.UNLIMITED)

    override suspend fun send(eventType: String, payload: EventPayload) {
        events.send(Pair(eventType, payload))
    }

    override fun getEventTypes(): List<String> {
        // Only the names declared in FoodOrderEvent are advertised, in declaration order.
        return FoodOrderEvent.values().map { it.eventName }
    }

    enum class FoodOrderEvent(val eventName: String) {
        FoodOrderCompleted("FoodOrder.Completed"),
        /**
         * Auth and consent reuse the payment event names, so both carry the same type string.
         */
        FoodOrderAuth(PaymentEvent.PAYMENT_AUTH.eventName),
        FoodOrderConsent(PaymentEvent.PAYMENT_CONSENT.eventName);

        companion object
    }
}
