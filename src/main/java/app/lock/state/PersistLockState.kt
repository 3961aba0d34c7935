/*
 * Saves the lock state to secure storage only while the app is in the background, and returns the
 * state the caller should adopt. In the foreground the input comes back untouched and nothing is
 * written. In the background an Unlocked state is first replaced by a fresh LockScheduledState, so
 * that leaving the app starts the lock timer. The ID of the resulting state is then written, and a
 * scheduled state also stores its deadline under a second key.
 */
package app.lock.state

class PersistLockState(private val interactor: AppLockInteractor) : (AppLockState) -> AppLockState {

    override fun invoke(state: AppLockState): AppLockState {
        val clearStateBeforeSet = if (ForegroundStateProvider.isInForeground) {
            state
        } else {
            when (state) {
                is UnlockedState -> LockScheduledState() // app leaves the foreground unlocked: start the timer to lock it
                else -> state
            }.also {
                val idSharedPrefsName = "STATE_ID"
                val lockTimeShPrefName = "LOCK_TIME"
                when (it) {
                    is UnlockedState -> {
                        interactor.secureStorage.putString(
                            idSharedPrefsName,
                            "1"
                        )
                    }
                    is LockScheduledState -> {
                        interactor.secureStorage.putString(
                            idSharedPrefsName,
                            "2"
                        )
                        // The deadline is stored as decimal text, and a null deadline is stored as
                        // the text "null".
                        interactor.secureStorage.putString(
                            lockTimeShPrefName,
                            it.lockTime.toString()
                        )
                    }
                    is LockedState -> {
                        interactor.secureStorage.putString(
                            idSharedPrefsName,
                            "3"
                        )
                    }
                    is IdleState -> {
                        interactor.secureStorage.putString(
                            idSharedPrefsName,
                            "4"
                        )
                    }
                }
            }
        }
        return clearStateBeforeSet
    }
}
