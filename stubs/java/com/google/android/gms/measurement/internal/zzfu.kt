// Stand-in for an internal class of Firebase Analytics' measurement library
// (play-services-measurement), which no registry reachable here serves. Only what the app calls;
// messages go to the Android log.
package com.google.android.gms.measurement.internal

import android.util.Log

/** The measurement service; the app uses only its log. */
class zzfu {
    private val log = zzem()

    /** The service's log. */
    fun zzau(): zzem = log
}

/** The measurement log, by level. */
class zzem {
    private val error = zzek(Log.ERROR)

    /** The error level. */
    fun zzb(): zzek = error
}

/** One level of the measurement log. */
class zzek(private val priority: Int) {
    fun zza(message: String) {
        Log.println(priority, "FA", message)
    }
}
