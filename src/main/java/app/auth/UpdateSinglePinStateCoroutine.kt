package app.auth

/**
 * Coroutine wrapper that resumes updateSinglePinState on the interactor.
 */
class UpdateSinglePinStateCoroutine(
    private val interactor: AuthManager
) {
    suspend operator fun invoke() {
        // Any exception from updateSinglePinState propagates straight to the caller.
        interactor.updateSinglePinState()
    }
}
