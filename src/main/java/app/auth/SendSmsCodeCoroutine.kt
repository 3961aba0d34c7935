package app.auth

/**
 * Coroutine wrapper that resumes sendSmsCode on the interactor.
 */
class SendSmsCodeCoroutine(
    private val interactor: AuthManager
) {
    suspend operator fun invoke() {
        // Both arguments are always null when called from this wrapper.
        interactor.sendSmsCode(null, null)
    }
}
