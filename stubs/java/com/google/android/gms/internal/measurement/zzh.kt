// Stand-in for an internal class of Firebase Analytics' measurement library
// (play-services-measurement), which no registry reachable here serves. Only what the app calls.
package com.google.android.gms.internal.measurement

/** Argument checks. */
object zzh {
    /** Fails unless [index] is a valid position in [list]; [name] names the caller in the message. */
    @JvmStatic
    fun zza(name: String, index: Int, list: List<*>) {
        if (index < 0 || index >= list.size) {
            throw IllegalArgumentException("$name: index $index out of range for ${list.size} arguments")
        }
    }
}
