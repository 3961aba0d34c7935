/*
 * Resets the PIN. The presenter keeps the entered PIN and whether it was verified, turns sign-in
 * results into state changes and screen feedback, and starts the reset coroutine with an optional
 * cipher.
 */
package app.auth.resetpin

import app.auth.pin.ChangePinNavigator
import app.auth.AuthManager
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.crypto.Cipher
import veldalin.nambaone.wallet.domain.auth.model.SignInResult

class ResetPinPresenter(
    val authInteractor: AuthManager,
    val serverKey: String
) : BaseViewModel<ResetPinView>(),
    ViewPresenter<ResetPinView> {

    /** Set by the screen from the navigator its feature registered; leaves the flow. */
    lateinit var router: ChangePinNavigator

    var pinVerified: Boolean = false
    var lastPin: String = ""
    var pin: String = ""

    companion object {
        /**
         * State changes happen even when the view is absent or not a ResetPinFragment, because
         * only the UI calls use safe casts. A temporary block deletes the stored PIN code before
         * the dialog, a permanent block only shows the dialog, and unlisted results are ignored.
         */
        internal fun handleSignInResult(presenter: ResetPinPresenter, result: SignInResult) {
            when (result) {
                is SignInResult.Success -> {
                    presenter.pinVerified = true
                    (presenter.view as? ResetPinFragment)?.clearPinInput()
                }
                is SignInResult.TemporalyBlocked -> {
                    presenter.authInteractor.deletePinCode()
                    (presenter.view as? ResetPinFragment)?.showBlockedDialog()
                }
                is SignInResult.PermanentlyBlocked -> {
                    (presenter.view as? ResetPinFragment)?.showBlockedDialog()
                }
                SignInResult.WrongPin -> {
                    (presenter.view as? ResetPinFragment)?.showWrongPin()
                    (presenter.view as? ResetPinFragment)?.vibrateFeedback(500)
                }
                else -> Unit
            }
        }
    }

    /**
     * Returns the Job so the caller can cancel or join the reset. A null cipher is passed through
     * unchanged.
     */
    fun launchPinCipher(cipher: Cipher?): Job = launch { resetPinCoroutine(this@ResetPinPresenter, cipher) }

}
