/*
 * A Timber tree subclass: once it is planted, Timber hands each log call's priority, tag, message
 * and throwable to the override below.
 */
package kg.nambaway.client.util

import timber.log.Timber

class CrashlyticsTree: Timber.Tree() {
    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // No-op: messages are not forwarded anywhere
    }
}
