package app.auth

interface AuthEventListener {
    /** The user is signed in and the auth flow is over. */
    fun onAuthCompleted() {}
}
