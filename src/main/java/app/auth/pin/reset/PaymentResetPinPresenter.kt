/*
 * Checks the user's current payment PIN and then replaces it with a new one. verifyPin stores the
 * entered PIN, hashes it with serverKey and sends it to signUp. handleSignInResult then turns the
 * result into view calls, and only Success marks the PIN as verified. resetPinActually hashes the
 * stored current PIN and newPin with the same key and passes both to setPaymentPinCode. Because
 * currentPin is set only by verifyPin, that call has to come first. Each view call uses a nullable
 * cast, so it does nothing while no view is attached.
 */
package app.auth.pin.reset

import app.auth.pin.ChangePinNavigator
import app.auth.AuthManager
import app.crypto.keys.EncodeCipher
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import timber.log.Timber
import user.interactor.UserInteractor
import javax.crypto.Cipher

class PaymentResetPinPresenter(
    val authInteractor: AuthManager,
    userInteractor: UserInteractor,
    private val serverKey: String
) : BaseViewModel<PinResetView>(), ViewPresenter<PinResetView> {

    /**
     * Stays empty until verifyPin runs, so a reset made before verification hashes an empty
     * string.
     */
    private var currentPin: String = ""
    var newPin: String = ""

    /** Set by the screen from the navigator its feature registered; leaves the flow. */
    lateinit var router: ChangePinNavigator
    /**
     * Becomes true only on a Success result, and nothing in this class sets it back to false.
     */
    var pinVerified: Boolean = false

    private fun handleSignInResult(result: SignInResult) {
        when (result) {
            is SignInResult.Success -> {
                pinVerified = true
                (view as PaymentResetPinFragment?)?.showEnterPinPrompt()
            }
            SignInResult.WrongPin -> {
                (view as PaymentResetPinFragment?)?.showWrongPinError()
                (view as PaymentResetPinFragment?)?.vibrate(500)
            }
            is SignInResult.TemporalyBlocked -> {
                // Only the temporary block deletes the stored PIN code before the dialog appears.
                // A permanent block shows the dialog alone.
                authInteractor.deletePinCode()
                (view as PaymentResetPinFragment?)?.showBlockedDialog()
            }
            is SignInResult.PermanentlyBlocked -> {
                (view as PaymentResetPinFragment?)?.showBlockedDialog()
            }
            else -> Unit
        }
    }

    fun resetPinActually(cipher: Cipher?) {
        (view as PaymentResetPinFragment?)?.showLoading(true)
        launch {
            try {
                val currentPinHash = authInteractor.hashPin(
                    currentPin,
                    serverKey
                )
                val newPinHash = authInteractor.hashPin(
                    newPin,
                    serverKey
                )
                // A null cipher becomes a null encodeCipher. Otherwise the cipher is wrapped in
                // EncodeCipher.
                authInteractor.setPaymentPinCode(
                    oldPinHash = currentPinHash,
                    newPinHash = newPinHash,
                    newPin = newPin,
                    encodeCipher = cipher?.let { EncodeCipher(it) }
                )
                (view as PaymentResetPinFragment?)?.showSuccessDialog()
            } catch (e: Exception) {
                // On any failure the screen reports the error and returns to the PIN prompt with a
                // 500 vibration.
                Timber.e(e, "error setting new pin")
                (view as BaseFragment?)?.reportError(e)
                (view as PaymentResetPinFragment?)?.showEnterPinPrompt()
                (view as PaymentResetPinFragment?)?.vibrate(500)
            } finally {
                // Clears the new PIN after every attempt, successful or failed, so a retry has to
                // set it again.
                newPin = ""
                (view as PaymentResetPinFragment?)?.showLoading(false)
            }
        }
    }

    fun verifyPin(pin: String) {
        launch {
            try {
                // The PIN is stored before hashing, so it is kept even when hashing or signUp
                // throws.
                currentPin = pin
                val pinHash = authInteractor.hashPin(
                    currentPin,
                    serverKey
                )
                val result = authInteractor.signUp(pinHash)
                handleSignInResult(result)
            } catch (e: Exception) {
                // Every exception looks the same to the user as a wrong PIN.
                Timber.e(e, "error checking current pin")
                (view as PaymentResetPinFragment?)?.showWrongPinError()
                (view as PaymentResetPinFragment?)?.vibrate(500)
            } finally {
                (view as PaymentResetPinFragment?)?.showLoading(false)
            }
        }
    }
}
