package app.wallet.logging

import timber.log.Timber

// Discards every log message
class ConsoleLogTree : Timber.Tree() {
    /**
     * Throwables passed here are dropped too, so errors logged through Timber leave no output.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
