/*
 * Applies one state transform to the interactor's current state and stores the result back.
 */
package app.lock.state

class UpdateStateJob(
    private val interactor: AppLockInteractor,
    private val transform: (AppLockState) -> AppLockState
) {

    fun run() {
        interactor.state.value = transform(interactor.state.value)
    }
}
