/*
 * Forwards server-sent events with the four identify event names into a channel as name and
 * payload pairs, for a consumer to read later.
 */
package identify.events

import app.sse.event.SseEventHandler
import kotlinx.coroutines.channels.Channel
import com.google.gson.JsonObject

class IdentifyEventSink : SseEventHandler {

    /**
     * Unlimited capacity, so send in handleEvent never suspends, and events queue until something
     * reads the channel.
     */
    val eventChannel: Channel<Pair<String, JsonObject?>> = Channel(Channel.UNLIMITED)

    /**
     * Subscribes to the event name of every IdentifyEvent constant, so adding a constant adds a
     * subscription.
     */
    override fun getEventTypes(): List<String> {
        return IdentifyEvent.values().map { it.eventName }
    }

    override suspend fun handleEvent(eventName: String, payload: JsonObject?) {
        eventChannel.send(eventName to payload)
    }

    /**
     * Only eventName is used, through values() in getEventTypes.
     */
    @Suppress("unused")
    enum class IdentifyEvent(val eventName: String) {
        OfflineIdentifyInitiated("OfflineIdentification.Initiated"),
        OnlineIdentifyDeclinedPush("KycEvents.OnlineIdentificationDeclined"),
        OnlineIdentifyDeclined("OnlineIdentification.Declined"),
        CustomerTierChanged("KycEvents.CustomerTierChanged")
    }
}
