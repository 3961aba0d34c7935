/*
 * Collects payment server-sent events into a channel as name/data pairs, subscribing to every name
 * in app.payment.event.PaymentEvent.
 */
package app.scanner.events

import app.sse.event.SseEventHandler
import kotlinx.coroutines.channels.Channel
import com.google.gson.JsonObject as s_2

class PaymentEventChannel: SseEventHandler {

    /**
     * Unlimited capacity, so send in handleEvent never suspends while events wait to be consumed.
     */
    val eventChannel = Channel<Pair<String, s_2?>>(Channel.UNLIMITED)

    override suspend fun handleEvent(name: String, data: s_2?) {
        // Null data is kept as null in the pair, and consumers receive events in arrival order.
        eventChannel.send(name to data)
    }

    override fun getEventTypes(): List<String> {
        return app.payment.event.PaymentEvent.values().map { it.eventName }
    }

    /**
     * A nested copy of four names from the outer PaymentEvent enum; getEventTypes reads the outer
     * enum, not this one.
     */
    enum class PaymentEvent(val eventName: String) {
        PaymentConsent(app.payment.event.PaymentEvent.PAYMENT_CONSENT.eventName),
        PaymentAuth(app.payment.event.PaymentEvent.PAYMENT_AUTH.eventName),
        PaymentFailure(app.payment.event.PaymentEvent.PAYMENT_FAIL.eventName),
        PaymentComplete(app.payment.event.PaymentEvent.PAYMENT_COMPLETE.eventName)
    }

}
