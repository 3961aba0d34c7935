/*
 * Wipes the saved lock state and settles a pending scheduled lock into either a locked or an
 * unlocked state.
 */
package app.lock.state

class ClearLockState(private val interactor: AppLockInteractor) : (AppLockState) -> AppLockState {

    override fun invoke(state: AppLockState): AppLockState {
        return interactor.secureStorage.let { storage ->
            storage.remove("STATE_ID")
            storage.remove("LOCK_TIME")
            // A scheduled lock whose deadline has passed becomes Locked, and one still pending
            // becomes Unlocked; every other state passes through unchanged.
            when (state) {
                is LockScheduledState -> if (state.isExpired()) LockedState else UnlockedState
                else -> state
            }
        }
    }
}
