// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), which no registry reachable
// here serves. It keeps what the app reports in memory and writes it to the log; nothing is sent.
package com.amplitude.api

import android.app.Application
import android.content.Context
import android.util.Log
import org.json.JSONObject

/** The analytics client: records user id, user properties and events locally. */
class AmplitudeClient {
    var apiKey: String? = null
        private set
    var userId: String? = null
        private set
    var trackingSessionEvents: Boolean = false
        private set
    var minTimeBetweenSessionsMillis: Long = 5 * 60 * 1000L
        private set
    val userProperties = JSONObject()
    val events = mutableListOf<Pair<String, JSONObject?>>()

    fun initialize(context: Context, apiKey: String): AmplitudeClient {
        this.apiKey = apiKey
        return this
    }

    fun trackSessionEvents(trackingSessionEvents: Boolean): AmplitudeClient {
        this.trackingSessionEvents = trackingSessionEvents
        return this
    }

    fun enableForegroundTracking(app: Application): AmplitudeClient = this

    fun setMinTimeBetweenSessionsMillis(millis: Long): AmplitudeClient {
        minTimeBetweenSessionsMillis = millis
        return this
    }

    @Synchronized
    fun setUserProperties(properties: JSONObject?) {
        properties?.keys()?.forEach { userProperties.put(it, properties.get(it)) }
    }

    fun setUserId(userId: String?): AmplitudeClient {
        this.userId = userId
        return this
    }

    @Synchronized
    fun identify(identify: Identify) {
        identify.setOnceProperties.keys().forEach {
            if (!userProperties.has(it)) userProperties.put(it, identify.setOnceProperties.get(it))
        }
    }

    @Synchronized
    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        events.add(eventType to eventProperties)
        Log.d("Amplitude", "$eventType ${eventProperties ?: ""}")
    }
}
