/*
 * Runs the payment-pin change screen as a set of steps whose state lives in the presenter. The old
 * pin is verified first. The new pin is then entered and must be typed again. The matching pin is
 * stored with a biometric cipher or without one. The pin view's completion callback chooses the
 * step from presenter.pinVerified and presenter.newPin, and the show* methods update prompts,
 * errors and dialogs. On view creation the auth setting is also loaded behind a loading indicator
 * before the pin length is set.
 */
package app.auth.pin.reset

import app.auth.pin.ChangePinNavigator
import app.auth.pin.findRegisteredNavigator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.auth.repository.AuthRepositoryImpl
import app.auth.biometric.BiometricAuthController
import app.ui.dialog2.showDialogWithLifecycle
import app.ui.focus.BaseFragment
import app.ui.util.getThemeColor
import app.ui.util.vibrate
import kotlinx.android.synthetic.main.fragment_change_pin.*
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentResetPinFragment : BaseFragment(R.layout.fragment_change_pin), PinResetView {

    /**
     * The observer gets the lazy delegate itself, not the presenter. It is registered while the
     * fragment is being constructed, before any view exists.
     */
    val presenter: PaymentResetPinPresenter by viewModel<PaymentResetPinPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * Built on first use. Both outcomes end in resetPinActually, and a failed prompt passes null
     * instead of a cipher.
     */
    private val biometricAuthController: BiometricAuthController by lazy {
        BiometricAuthController(
            fragment = this,
            onFailure = { presenter.resetPinActually(null) },
            onSuccess = { authCipher ->
                presenter.resetPinActually(authCipher)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is looked up again each time the view is created, so the presenter gets a
        // fresh router after the view is recreated.
        presenter.router = findRegisteredNavigator(ChangePinNavigator::class.java)
        with(actionBar) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.setTitle(R.string.security_change_payment_pincode)
            toolbar.setNavigationOnClickListener { popFragment() }
            // The title moves from the toolbar into the separate toolbarTitle view, and the
            // toolbar's own title is then cleared.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        pinCodeInfoTextView.setText(R.string.security_change_payment_enter_old_pin)
        // Steps: check the old pin, enter the new pin, confirm it, then store it
        pinView.setOnPinCompleted { pinCode ->
            val presenter = presenter
            // First step: verification runs in the presenter's coroutine scope, with the loader
            // shown while it runs.
            if (!presenter.pinVerified) {
                (presenter.view as PaymentResetPinFragment?)?.showLoading(true)
                presenter.launch { presenter.verifyPin(pinCode) }
            } else if (presenter.newPin.isEmpty()) {
                presenter.newPin = pinCode
                (presenter.view as PaymentResetPinFragment?)?.let { fragment ->
                    fragment.pinCodeInfoTextView.setText(R.string.security_change_payment_confirm_pin)
                    fragment.pinView.clear()
                }
            } else if (presenter.newPin != pinCode) {
                presenter.newPin = ""
                (presenter.view as PaymentResetPinFragment?)?.let { fragment ->
                    fragment.pinCodeInfoTextView.setText(R.string.auth_wrong_pin)
                    fragment.pinCodeInfoTextView.setTextColor(fragment.getThemeColor(R.attr.colorErrorOnPrimary))
                    fragment.pinView.showError {
                        fragment.pinCodeInfoTextView.setTextColor(fragment.getThemeColor(R.attr.colorIconOnPrimary))
                        fragment.pinCodeInfoTextView.setText(R.string.security_change_payment_enter_pin)
                    }
                }
                (presenter.view as PaymentResetPinFragment?)?.vibrate(500L)
            } else if (presenter.authInteractor.biometricStatus == BiometricStatus.ENABLED) {
                presenter.authInteractor.getPaymentPinCodeValue()?.let { encodeCipher ->
                    (presenter.view as PaymentResetPinFragment?)?.biometricAuthController
                        ?.authenticate(encodeCipher.value)
                }
            } else {
                presenter.resetPinActually(null)
            }
        }
        val presenter = presenter
        // Every UI step casts presenter.view, so a detached view simply skips those updates.
        // Errors are reported through the view, and finally hides the loader whether the load
        // succeeds or fails.
        presenter.launch {
            try {
                (presenter.view as PaymentResetPinFragment?)?.showLoading(true)
                (presenter.authInteractor.authRepository as AuthRepositoryImpl).getAuthSetting()
                // The pin length is fixed regardless of the loaded setting
                (presenter.view as PaymentResetPinFragment?)?.let { fragment ->
                    fragment.pinView.setLength(6)
                }
            } catch (e: Exception) {
                (presenter.view as BaseFragment?)?.reportError(e)
            } finally {
                (presenter.view as PaymentResetPinFragment?)?.showLoading(false)
            }
        }
    }

    /**
     * Switches the prompt to new-pin entry and clears the digits typed so far.
     */
    fun showEnterPinPrompt() {
        pinCodeInfoTextView.setText(R.string.security_change_payment_enter_pin)
        pinView.clear()
    }

    fun showLoading(isLoading: Boolean) {
        pinView.setLoading(isLoading)
    }

    /**
     * After the error effect the prompt returns to the old-pin text, so this error belongs to the
     * verification step.
     */
    fun showWrongPinError() {
        pinCodeInfoTextView.setText(R.string.auth_wrong_pin)
        pinCodeInfoTextView.setTextColor(getThemeColor(R.attr.colorErrorOnPrimary))
        pinView.showError {
            pinCodeInfoTextView.setTextColor(getThemeColor(R.attr.colorIconOnPrimary))
            pinCodeInfoTextView.setText(R.string.security_change_payment_enter_old_pin)
        }
    }

    /**
     * The trailing block, passed together with the view lifecycle owner, calls popFragment to
     * leave the screen.
     */
    fun showSuccessDialog() {
        showDialogWithLifecycle(AlertDialog.Builder(requireContext())
            .setMessage(R.string.security_change_payment_result_success)
            .setPositiveButton(R.string.ok, null), viewLifecycleOwner) {
                popFragment()
            }
    }

    /**
     * Unlike the success dialog, this one is not bound to the view lifecycle. Only its OK button
     * pops the fragment.
     */
    fun showBlockedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.auth_wrong_pin)
            .setMessage(R.string.auth_user_is_blocked)
            .setPositiveButton(R.string.ok) { _, _ -> popFragment() }
            .show()
    }

    fun vibrate(duration: Long) {
        requireContext().vibrate(duration)
    }

    companion object {
        const val initialState = 0
    }
}
