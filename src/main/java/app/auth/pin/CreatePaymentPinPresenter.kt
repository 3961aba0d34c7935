/*
 * Holds the state the pin-change coroutines share: the entered current and new pins, whether
 * sign-in with the current pin succeeded, and how each sign-in outcome is shown on the attached
 * view.
 */
package app.auth.pin

import app.auth.AuthManager
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.nambaone.wallet.domain.auth.model.SignInResult

class CreatePaymentPinPresenter(
	val authInteractor: AuthManager,
	val serverKey: String
) : BaseViewModel<ChangePinView>(),
	ViewPresenter<ChangePinView> {

	internal var pinVerified = false

	internal fun handleSignInResult(signInResult: SignInResult) {
		when (signInResult) {
			is SignInResult.Success -> {
				pinVerified = true
				view?.setPinLength(6)
			}
			is SignInResult.TemporalyBlocked -> {
				// Unlike the permanent case, this one also deletes the stored pin code before
				// showing the dialog.
				authInteractor.deletePinCode()
				view?.showBlockedDialog()
			}
			is SignInResult.PermanentlyBlocked -> {
				view?.showBlockedDialog()
			}
			SignInResult.WrongPin -> {
				view?.showWrongPinError()
				view?.vibrateFor(500)
			}
			else -> Unit
		}
	}

	var newPin = ""

	/** Set by the screen from the navigator its feature registered; leaves the flow. */
	lateinit var router: ChangePinNavigator
	var currentPin = ""

}
