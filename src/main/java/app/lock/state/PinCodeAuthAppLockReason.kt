package app.lock.state

/**
 * Why AppLockInteractor.setLockState was called.
 */
enum class PinCodeAuthAppLockReason {
    /** The pin code was created and the user's data loaded. */
    INITIALIZED_BY_LOADER
}
