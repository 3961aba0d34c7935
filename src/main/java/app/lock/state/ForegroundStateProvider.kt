package app.lock.state

/**
 * Whether the app stays in the foreground while its activity is paused: set when the activity opens
 * another screen of the app (the taxi client, the card form), cleared when the activity comes back (onRestart).
 */
object ForegroundStateProvider {
    @Volatile
    var isForegroundState: Boolean = false

    /** Same as [isForegroundState]. */
    val isInForeground: Boolean get() = isForegroundState
}
