// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// reachable here serves. Messages and exceptions are written to the log; nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

/** Records log lines and non-fatal exceptions locally. */
class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", "Non-fatal exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
