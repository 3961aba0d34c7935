package app.auth

internal class PushTokenRegistrationContinuation(
    private val authManager: AuthManager,
    private val pushToken: String
) {

    suspend operator fun invoke() {
        // Delegates to AuthManager, passing the token through unchanged.
        authManager.registerPushToken(pushToken = pushToken)
    }

}
