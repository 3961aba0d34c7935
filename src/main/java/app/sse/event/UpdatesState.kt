package app.sse.event

/**
 * Where the server-sent-events connection of UpdatesManager stands.
 */
enum class UpdatesState {
    DISCONNECTED,
    INITIALIZING,
    INITIALIZATION_FAILED,
    CONNECTING,
    CONNECTING_FAILED,
    CONNECTED
}
