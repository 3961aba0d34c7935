package app.auth.pin.create

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.AuthManager
import app.auth.biometric.BiometricAuthController
import app.crypto.keys.EncodeCipher
import app.ui.focus.BaseFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.PinView

/**
 * The screen where a new user creates the pin that signs them in. The auth host puts its current
 * command into [commandFlow] (a NewAuthFragmentCommand during sign-up); CreatePinPresenter reads it
 * once the pin is saved.
 */
class CipherPromptFragment : BaseFragment(R.layout.fragment_auth_create_pin) {

    /** The host's current command for this screen; null until the host sets one. */
    val commandFlow = MutableStateFlow<Any?>(null)

    /**
     * The presenter, created on first read. The observer is added while the fragment is
     * constructed, so the presenter follows every view of this screen.
     */
    @JvmField
    val viewModelLazy: Lazy<CreatePinPresenter> =
        viewModel<CreatePinPresenter>().also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Built on first use. The cipher the prompt unlocks keeps the pending pin on this device; a
     * cancelled or failed prompt creates the pin without one.
     */
    @JvmField
    val biometricLazy: Lazy<BiometricAuthController> = lazy(LazyThreadSafetyMode.NONE) {
        BiometricAuthController(
            this,
            onSuccess = { cipher ->
                viewModelLazy.value.run { createPinCode(pendingPin, EncodeCipher(cipher)) }
            },
            onFailure = {
                viewModelLazy.value.run { createPinCode(pendingPin, null) }
            }
        )
    }

    private val authManager: AuthManager by inject()

    /**
     * The pin is typed twice; when both match it is created, after the offer to keep it behind
     * the fingerprint where the device has one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pinView = view.findViewById<PinView>(R.id.pinView)
        val info = view.findViewById<TextView>(R.id.pinCodeInfoTextView)
        pinView.setOnPinCompleted { pin ->
            val presenter = viewModelLazy.value
            when {
                presenter.pendingPin.isEmpty() -> {
                    presenter.pendingPin = pin
                    info.setText(R.string.security_change_confirm_pin)
                    pinView.clear()
                }
                presenter.pendingPin != pin -> {
                    presenter.pendingPin = ""
                    info.setText(R.string.auth_pin_code_info)
                    pinView.showError {}
                }
                authManager.biometricStatus == BiometricStatus.AVAILABLE -> AlertDialog.Builder(requireContext())
                    .setMessage(R.string.auth_biometric_title)
                    .setPositiveButton(android.R.string.ok, CipherConfirmClickListener(this, authManager.getPinCodeValue().value))
                    .setNegativeButton(R.string.auth_biometric_cancel, CipherResetClickListener(this))
                    .show()
                else -> presenter.createPinCode(pin, null)
            }
        }
    }

    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<PinView>(R.id.pinView).setLoading(isLoading)
    }

    companion object {
        /** Unused marker the dialog listeners read. */
        const val defaultFlags = 0
    }
}
