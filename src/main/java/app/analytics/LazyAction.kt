package app.analytics

/** A startup step that runs [action] only when asked to (e.g. restarting the app after logout). */
class LazyAction(val action: () -> Unit) : StartupState
