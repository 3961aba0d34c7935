// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), which no registry reachable
// here serves.
package com.amplitude.api

import org.json.JSONObject

/** A set of user-property operations, sent with AmplitudeClient.identify. */
class Identify {
    val setOnceProperties = JSONObject()

    /** Sets [property] only if the user has no value for it yet. */
    fun setOnce(property: String, value: String): Identify {
        setOnceProperties.put(property, value)
        return this
    }
}
