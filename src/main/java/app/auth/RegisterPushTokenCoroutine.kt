package app.auth

/**
 * Coroutine wrapper that resumes registerPushToken on the interactor.
 */
class RegisterPushTokenCoroutine(
    private val interactor: AuthManager
) {
    suspend operator fun invoke() {
        // This wrapper always passes null and supplies no value of its own.
        interactor.registerPushToken(null)
    }
}
