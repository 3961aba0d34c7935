package app.sse.event

/**
 * Told each time the state of the updates connection changes.
 */
interface StateListener {
    fun onStateChanged(state: UpdatesState)
}
