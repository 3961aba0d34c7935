package app.lock.state

import app.analytics.AppCoroutineScope
import app.secure.storage.SecureStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the app lock state. It starts from what PersistLockState stored in [secureStorage]
 * (STATE_ID "1" unlocked, "2" lock scheduled at LOCK_TIME, "3" locked, "4" idle), or idle when
 * nothing is stored, and changes only through [handle] and [setLockState].
 */
class AppLockInteractor(
    val secureStorage: SecureStorage,
    private val appScope: AppCoroutineScope
) {

    val state: MutableStateFlow<AppLockState> = MutableStateFlow(restoreState())

    /** The lock state as observed by the screens. */
    val lockState: StateFlow<AppLockState> get() = state

    /** Why the lock state was last set through [setLockState]. */
    var lockReason: PinCodeAuthAppLockReason? = null
        private set

    /** Replaces the state with what [transform] makes of it. */
    fun handle(transform: (AppLockState) -> AppLockState) {
        UpdateStateJob(this, transform).run()
    }

    /** The user has just been authenticated: the app is unlocked. */
    fun setLockState(reason: PinCodeAuthAppLockReason) {
        lockReason = reason
        state.value = UnlockedState
    }

    private fun restoreState(): AppLockState = runCatching {
        when (secureStorage.decryptString("STATE_ID")) {
            "1" -> UnlockedState
            "2" -> LockScheduledState(secureStorage.decryptString("LOCK_TIME")?.toLongOrNull())
            "3" -> LockedState
            else -> IdleState
        }
    }.getOrDefault(IdleState)
}
