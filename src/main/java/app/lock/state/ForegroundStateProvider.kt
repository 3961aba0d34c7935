package app.lock.state

/**
 * Whether the app's activity is in the foreground; the activity keeps it up to date.
 */
object ForegroundStateProvider {
    @Volatile
    var isForegroundState: Boolean = false

    /** Same as [isForegroundState]. */
    val isInForeground: Boolean get() = isForegroundState
}
