/*
 * Buffers server-sent events of the known feature types so the main presenter can consume them as
 * a flow. The handler advertises every FeatureEventType name, and each delivered event is queued
 * as a name and payload pair.
 */
package app.feature.main

import app.payment.event.PaymentEvent
import com.google.gson.JsonObject
import app.sse.event.SseEventHandler
import kotlinx.coroutines.channels.Channel

class FeatureEventChannel : SseEventHandler {

    enum class FeatureEventType(val eventName: String) {
        TopupCardAuth("PspAcquiring.UserAuth"),
        TopupCardCompleted("TopupCard.Completed"),
        TopupCardFailed("TopupCard.Failed"),
        TransferCompleted("TransferOrder.Completed"),
        TransferFailed("TransferOrder.Failed"),
        WithdrawOrderCompleted("WithdrawOrder.Completed"),
        WithdrawOrderFailed("WithdrawOrder.Failed"),
        OfflineIdentifyInitiated("OfflineIdentification.Initiated"),
        OnlineIdentifyDeclinedPush("KycEvents.OnlineIdentificationDeclined"),
        OnlineIdentifyDeclined("OnlineIdentification.Declined"),
        CustomerTierChanged("KycEvents.CustomerTierChanged"),
        AgentTransferFailed("AgentTransferOrder.Failed"),
        AgentTransferCompleted("AgentTransferOrder.Completed"),
        PaymentConsent(PaymentEvent.PAYMENT_CONSENT.eventName),
        ;

    }

    override fun getEventTypes(): List<String> = FeatureEventType.values().map(FeatureEventType::eventName)

    /**
     * Int.MAX_VALUE is the unlimited channel capacity, so send never suspends the event handler
     * while it waits for a consumer.
     */
    val eventChannel: Channel<Pair<String, JsonObject>> = Channel(Int.MAX_VALUE)

    override suspend fun handleEvent(eventName: String, payload: JsonObject?) {
        // A null payload becomes an empty JsonObject, so consumers always receive a non-null
        // object.
        eventChannel.send(eventName to (payload ?: JsonObject()))
    }
}
