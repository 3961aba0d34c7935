/*
 * Unlocks any locked or pending-lock state, and returns Idle and Unlocked as they are.
 */
package app.lock.state

object ToUnlockedMapper : (AppLockState) -> AppLockState {

    override fun invoke(state: AppLockState): AppLockState {
        return when (state) {
            is LockedState,
            is LockScheduledState -> UnlockedState
            else -> state
        }
    }
}
