/*
 * Turns each Timber call into one buffer line, plus one more holding the stack trace when a
 * throwable is given.
 */
package app.logging

import android.util.Log
import timber.log.Timber

/** A Timber tree that records every log call in [buffer]. */
class LogTree(private val buffer: LogBuffer) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Android priorities become one letter; any other value becomes A.
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "A"
        }
        // For example, Log.WARN with a null tag and message x is stored as W/-: x.
        buffer.append("$level/${tag ?: "-"}: $message")
        if (t != null) buffer.append(Log.getStackTraceString(t))
    }
}
