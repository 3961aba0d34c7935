package app.auth

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.withTimeout
import timber.log.Timber

internal class LogoutDeregisterContinuation(
    private val authManager: AuthManager,
    private val userId: String
) {

    suspend operator fun invoke() {
        // Any failure, including a timeout after 5000 ms, is logged and swallowed, so a throw from
        // deleteToken skips the server logout.
        try {
            // deregister the push token, then log out on the server within 5 seconds

            FirebaseMessaging.getInstance().deleteToken()
            withTimeout(5000L) { LogoutDelayContinuation(authManager, userId)() }

        } catch (tr: Throwable) {
            Timber.e(tr, "Failed to deregister user")
        }
    }
}
