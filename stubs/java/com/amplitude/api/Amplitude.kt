// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), which no registry reachable
// here serves. It keeps what the app reports in memory and writes it to the log; nothing is sent.
package com.amplitude.api

/** Entry point of the SDK: one shared client. */
object Amplitude {
    private val instance = AmplitudeClient()

    @JvmStatic
    fun getInstance(): AmplitudeClient = instance
}
