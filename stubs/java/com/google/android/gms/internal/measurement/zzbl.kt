// Stand-in for an internal class of Firebase Analytics' measurement library
// (play-services-measurement), which no registry reachable here serves. Only what the app calls.
package com.google.android.gms.internal.measurement

/** A kind of measurement value; the app reads only its name. */
enum class zzbl {
    DEFAULT
}
