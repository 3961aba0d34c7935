/*
 * Drives the payment pin screen. attachView shows the opening prompt, and the biometric flows send
 * each sign-in result to handleSignInResult. On a wrong pin, that method turns the info text and
 * pin view into an error state and vibrates. On success, it returns the pin hash as a fragment
 * result and pops the screen.
 */
package app.jalrafen.presenter

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.analytics.popFragment
import app.auth.AuthManager
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.ui.util.getThemeColor
import app.ui.util.vibrate
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.PinView

/**
 * Presenter for Payment Pin Screen.
 *
 * @property authInteractor Interactor used to check the pin.
 * @property serverKey Key passed on pin validation.
 */
class PaymentPinPresenter( val authInteractor: AuthManager,  val serverKey: String) : BaseViewModel<PaymentPinView>(), ViewPresenter<PaymentPinView> {

    /**
     * Results other than WrongPin and Success are ignored. The attached view must be a
     * BaseFragment, and for WrongPin also a PaymentPinFragment, or the casts throw.
     */
    fun handleSignInResult(result: SignInResult) {
        when (result) {
            SignInResult.WrongPin -> {
                view?.let {
                    // This picks the prompt handed to PinInfoColorUpdater: auth_enter_pin when
                    // isSinglePin2 is true, otherwise the old-payment-pin prompt.
                    val pinInfoId = if (authInteractor.isSinglePin2()) {
                        R.string.auth_enter_pin
                    } else {
                        R.string.security_change_payment_enter_old_pin
                    }
                    (it as BaseFragment).view?.findViewById<TextView>(R.id.pinCodeInfoTextView)!!.setText(R.string.auth_wrong_pin)
                    // The fragment needs a root view containing pinCodeInfoTextView and pinView;
                    // otherwise the !! calls throw.
                    it.view?.findViewById<TextView>(R.id.pinCodeInfoTextView)!!.setTextColor(it.getThemeColor(R.attr.colorErrorOnPrimary))
                    it.view?.findViewById<PinView>(R.id.pinView)!!.showError(PinInfoColorUpdater(it as PaymentPinFragment, pinInfoId))
                }
                view?.let {
                    (it as BaseFragment).requireContext().vibrate(500)
                }
            }
            is SignInResult.Success -> {
                // The pin hash goes under PAYMENT_PIN_KEY with request key
                // PAYMENT_PIN_REQUEST_KEY, and it is set before the screen is popped.
                view?.let {
                    (it as BaseFragment).setFragmentResult("PAYMENT_PIN_REQUEST_KEY", bundleOf(Pair("PAYMENT_PIN_KEY", result.pinHash)))
                    it.popFragment()
                }
            }
            else -> {}
        }
    }

    override fun attachView(view: PaymentPinView) {
        super.attachView(view)
        // The same isSinglePin2 rule as the wrong-pin branch chooses the prompt, shown after
        // super.attachView has run.
        val pinInfoId = when (authInteractor.isSinglePin2()) {
            true -> R.string.auth_enter_pin
            false -> R.string.security_change_payment_enter_old_pin
        }
        view.showInfoMessage(pinInfoId)
    }

    /** Signs in with the login pin hash the biometric prompt unlocked. */
    suspend fun signInFlow(pinCodeBase64: String) = BiometricSignInCoroutine(this, this, pinCodeBase64)

    /** Checks the payment pin hash the biometric prompt unlocked. */
    suspend fun paymentSignInFlow(pinCodeBase64: String) = BiometricPaymentSignInCoroutine(this, this, pinCodeBase64)
}
