/*
 * Runs a PIN change screen in two stages: the first completed entry goes to the presenter's
 * verifyPinCoroutine, and once pinVerified is true the new PIN must be typed twice, with
 * presenter.lastPin holding the first copy. A matching confirmation reaches the presenter's
 * launchPinCipher, either directly or after biometric authentication through cipherHelper, whose
 * success and failure callbacks also call launchPinCipher. The presenter is created lazily through
 * ResetPinViewModelProvider and tied to the lifecycle by FragmentLifecycleObserver. The public
 * show and clear helpers are called back from the presenter's coroutines.
 */
package app.auth.resetpin

import app.auth.pin.ChangePinNavigator
import app.auth.pin.findRegisteredNavigator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.auth.biometric.BiometricAuthController
import app.ui.dialog2.showDialogWithLifecycle
import app.ui.focus.BaseFragment
import app.ui.util.getThemeColor
import app.ui.util.vibrate
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PinView

internal class ResetPinFragment : BaseFragment(R.layout.fragment_change_pin), ResetPinView {

    /**
     * Kept as a Lazy rather than a delegated property so the same instance can be handed to
     * FragmentLifecycleObserver in init.
     */
    private val viewModel: Lazy<ResetPinPresenter> =
        lazy(mode = NONE, ResetPinViewModelProvider(this, null, null, ViewModelStoreProvider(this), null))

    val presenter: ResetPinPresenter
        get() = viewModel.value

    /**
     * Created on first use, which only happens in the biometric branch of the confirmation step.
     */
    private val cipherHelper by lazy {
        BiometricAuthController(
            this,
            onFailure = PinInputHandler(this),
            onSuccess = CipherResultHandler(this)
        )
    }

    init {
        lifecycle.addObserver(FragmentLifecycleObserver(viewModel, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The router is set on every view creation, before any PIN entry can reach the presenter.
        presenter.router = findRegisteredNavigator(ChangePinNavigator::class.java)

        val veldalinToolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)

        (veldalinToolbar.findViewById<Toolbar>(R.id.toolbar)).apply {
            setTitle(R.string.security_settings_change_pin)
            setNavigationOnClickListener {
                popFragment()
            }
            // The title just set on the Toolbar is copied into the separate toolbarTitle text
            // view, and the Toolbar's own title is then cleared so the text appears only once;
            // reading it must happen before the clear.
            val toolbarTitle = (veldalinToolbar.findViewById<Toolbar>(R.id.toolbar)).title
            (veldalinToolbar.findViewById<TextView>(R.id.toolbarTitle)).text = toolbarTitle
            (veldalinToolbar.findViewById<Toolbar>(R.id.toolbar)).setTitle("")
        }

        requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setText(R.string.auth_reset_enter_pin)

        requireView().findViewById<PinView>(R.id.pinView)
            .setOnPinCompleted { pin ->
                val presenter: ResetPinPresenter = presenter
                // Until the old PIN is verified, every completed entry is checked by
                // verifyPinCoroutine in the presenter's scope.
                if (!presenter.pinVerified) {
                    presenter.launch { presenter.verifyPinCoroutine(pin) }
                } else {
                    // Example: entering 1234 stores it and asks for confirmation; entering 1235
                    // next clears lastPin and shows the error, so the cycle restarts; entering
                    // 1234 twice reaches the final branch.
                    if (presenter.lastPin.isEmpty()) {
                        presenter.lastPin = pin
                        (presenter.view as? ResetPinFragment)?.apply {
                            requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
                                .setText(R.string.security_change_confirm_pin)
                            requireView().findViewById<PinView>(R.id.pinView).reset()
                        }
                    } else if (presenter.lastPin != pin) {
                        presenter.lastPin = ""
                        (presenter.view as? ResetPinFragment)?.apply {
                            requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
                                .setText(R.string.auth_wrong_pin)
                            requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
                                .setTextColor(this.getThemeColor(R.attr.colorErrorOnPrimary))
                            requireView().findViewById<PinView>(R.id.pinView)
                                .showError(PinColorResetAction(this))
                        }
                        (presenter.view as? ResetPinFragment)?.vibrateFeedback(500)
                    } else {

                        // With biometrics enabled, the stored PIN code value is sent to
                        // cipherHelper.authenticate; if that value is null, neither branch calls
                        // launchPinCipher and nothing further happens for this entry.
                        if (presenter.authInteractor.getBiometricStatus() == BiometricStatus.ENABLED) {
                            val encodedCipher = presenter.authInteractor.getPinCodeValue()
                            encodedCipher?.let {
                                (presenter.view as? ResetPinFragment)?.apply {
                                    cipherHelper.authenticate(it.value)
                                }
                            }
                        } else {
                            presenter.launchPinCipher(null)
                        }
                    }
                }
            }

        // Runs once per view creation, so a legacy six-digit length is applied before the user
        // types.
        presenter.launch { loadPinSettingsCoroutine(presenter) }
    }

    fun showBlockedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.auth_wrong_pin)
            .setMessage(R.string.auth_user_is_blocked)
            .setPositiveButton(R.string.ok, DialogRetryClickListener(this))
            .show()
    }

    /**
     * Sets the length back to 4, so a six-digit legacy length applied by loadPinSettingsCoroutine
     * does not carry over after a failed reset.
     */
    fun clearPinInput() {
        requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setText(R.string.auth_reset_enter_new_pin)
        requireView().findViewById<PinView>(R.id.pinView).apply {
            setLength(4)
            pinCode = ""
            updatePin()
        }
    }

    fun showLoading(value: Boolean) {
        requireView().findViewById<PinView>(R.id.pinView).showLoading(value)
    }

    fun showWrongPin() {
        requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setText(R.string.auth_wrong_pin)
        requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
            .setTextColor(this.getThemeColor(R.attr.colorErrorOnPrimary))
        // The callback passed to showError restores the normal colour and the old-PIN prompt,
        // unlike PinColorResetAction, which restores the new-PIN prompt.
        requireView().findViewById<PinView>(R.id.pinView).showError {
            requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
                .setTextColor(this.getThemeColor(R.attr.colorIconOnPrimary))
            requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setText(R.string.auth_reset_enter_pin)
        }
    }

    /**
     * The dialog is bound to viewLifecycleOwner, and the trailing lambda given to
     * showDialogWithLifecycle pops this fragment.
     */
    fun showResetSuccess() {
        showDialogWithLifecycle(AlertDialog.Builder(requireContext())
            .setMessage(R.string.auth_reset_pin_success)
            .setPositiveButton(R.string.ok, null), viewLifecycleOwner) {
                popFragment()
            }
    }

    fun vibrateFeedback(timeMills: Long) {
        requireContext().vibrate(timeMills)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
