package wallet.payment.events

import app.sse.event.SseEventHandler
import app.payment.event.PaymentEvent
import kotlinx.coroutines.channels.Channel
import com.google.gson.JsonObject

class PaymentEventEmitter : SseEventHandler {
    /**
     * With unlimited capacity, send never suspends, so handleEvent returns without waiting for a
     * reader, and unread events pile up.
     */
    val events: Channel<Pair<String, JsonObject?>> = Channel(Channel.UNLIMITED)

    override suspend fun handleEvent(name: String, payload: JsonObject?) {
        events.send(Pair(name, payload))
    }

    /**
     * Only the four order events below are subscribed to.
     */
    override fun getEventTypes(): List<String> =
        PaymentOrderEvent.values().map { it.eventName }

    enum class PaymentOrderEvent(val eventName: String) {
        PayOrderConsent(PaymentEvent.PAYMENT_CONSENT.eventName),
        PayOrderAuth(PaymentEvent.PAYMENT_AUTH.eventName),
        PayOrderFailulre(PaymentEvent.PAYMENT_FAIL.eventName),
        PayOrderCompleted(PaymentEvent.PAYMENT_COMPLETE.eventName);

        companion object
    }
}
