/*
 * Hashes both the presenter's pin and lastPin with serverKey, then stores them through
 * setPinCodeWithKey together with the raw lastPin and an optional EncodeCipher. Success shows the
 * reset dialog; any exception is logged, reported, clears the input and vibrates for 500 ms.
 */
package app.auth.resetpin

import app.crypto.keys.EncodeCipher
import app.ui.focus.BaseFragment
import javax.crypto.Cipher
import timber.log.Timber

// Reset PIN code
internal suspend fun resetPinCoroutine(presenter: ResetPinPresenter, cipher: Cipher?) {
    if (presenter.view is ResetPinFragment)
        (presenter.view as ResetPinFragment).showLoading(true)
    try {
        val encodedPin = presenter.authInteractor.hashPin(presenter.pin, presenter.serverKey)

        val encodedLastPin = presenter.authInteractor.hashPin(presenter.lastPin, presenter.serverKey)

        val pin = presenter.lastPin

        // A null cipher gives a null encoder argument rather than an EncodeCipher.
        val encodeChiphet = cipher?.run { EncodeCipher(this) }

        presenter.authInteractor.setPinCodeWithKey(encodedPin, encodedLastPin, pin, encodeChiphet)
        if (presenter.view is ResetPinFragment)
            (presenter.view as ResetPinFragment).showResetSuccess()
    } catch (e: Exception) {
        Timber.e(e, "error setting new pin")
        if (presenter.view is BaseFragment)
            (presenter.view as BaseFragment).reportError(e)
        if (presenter.view is ResetPinFragment)
            (presenter.view as ResetPinFragment).clearPinInput()
        if (presenter.view is ResetPinFragment)
            (presenter.view as ResetPinFragment).vibrateFeedback(500)
    } finally {
        // lastPin is emptied on success and failure alike, so the fragment's next completed entry
        // starts a fresh enter-then-confirm cycle.
        presenter.lastPin = ""

        if (presenter.view is ResetPinFragment)
            (presenter.view as ResetPinFragment).showLoading(false)
    }
}
