/*
 * Asks for the payment PIN, checks it through the shared ChangePinPresenter and, through a
 * biometric controller, stores that PIN in secure storage encrypted with the cipher the controller
 * returns. On view creation it sets up the toolbar, loads the auth setting to set the PIN length,
 * and hashes and checks each completed PIN. Async work runs in the presenter's scope and reaches
 * the screen only through the presenter's view cast back to this fragment, so UI calls are skipped
 * while no view is attached. Errors go through reportError, which also clears the PIN input.
 */
package app.auth.pin.change

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.crypto.keys.EncodeCipher
import app.di.DependencyResolver
import app.auth.biometric.BiometricAuthController
import app.ui.dialog2.showDialogWithLifecycle
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PinView
import org.koin.androidx.viewmodel.ViewModelOwner
import timber.log.Timber

class PayFingerprintEnableFragment :
    BaseFragment(R.layout.fragment_fingerprint_enable),
    PayFingerprintEnableView {

    // The presenter is resolved lazily and bound to this fragment's lifecycle
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        DependencyResolver.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner(viewModelStore, this) },
            ChangePinPresenter::class,
            null
        )
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    @Suppress("UnsafeCast")
    private val viewModel by viewModelLazy
    /**
     * Built on first access. A failure with a message shows an OK dialog and hands
     * showDialogWithLifecycle a callback that pops the screen. A null message pops the screen at
     * once. On success the screen is popped through the presenter's view.
     */
    val biometricAuthController by lazy {
        BiometricAuthController(
            fragment = this,
            onFailure = { message ->
                if (message != null) {
                    AlertDialog.Builder(requireContext()).run {
                        setMessage(message)
                        setPositiveButton(R.string.ok, null)
                        showDialogWithLifecycle(this, viewLifecycleOwner) {
                            this@PayFingerprintEnableFragment.popFragment()
                        }
                    }
                } else {
                    popFragment()
                }
            },
            onSuccess = { cipher ->
                with(viewModel) { authInteractor.secureStorage.putStringWithCipher("KEY_PAYMENT_PIN_CODE", pinCode!!, EncodeCipher(cipher)) }
                with(viewModel) {
                    view?.let {
                        (it as PayFingerprintEnableFragment).popFragment()
                    }
                }
            }
        )
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
            .findViewById<Toolbar>(R.id.toolbar)
            .run {
                setNavigationOnClickListener { this@PayFingerprintEnableFragment.popFragment() }
                setTitle(R.string.auth_enter_payment_pin)
                // The title is copied into the custom toolbarTitle view and then cleared on the
                // Toolbar, so only toolbarTitle shows the text.
                requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title.also {
                    requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<TextView>(R.id.toolbarTitle).text = it
                }
                requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title = ""
            }

        // Runs each time the PinView reports a complete PIN. The check is launched in the
        // presenter's scope, not the fragment's.
        requireView().findViewById<PinView>(R.id.pinView).setOnPinCompleted { pinCode ->
            with(viewModel) {
                // The PIN is hashed with serverKey and checked through signUp, and loading is
                // hidden before onSignInResult runs.
                launch {
                    try {
                        (view as PayFingerprintEnableFragment?)?.showLoading(true)
                        val encodedPin = authInteractor.hashPin(pinCode, serverKey)
                        val newPinResult = authInteractor.signUp(encodedPin)
                        (view as PayFingerprintEnableFragment?)?.showLoading(false)
                        onSignInResult(newPinResult, pinCode)
                    } catch (error: Throwable) {
                        // Any Throwable ends here: loading is hidden, and reportError clears the
                        // entered digits so the PIN can be typed again.
                        Timber.e(error, " Failed to check user pin code")
                        (view as PayFingerprintEnableFragment?)?.showLoading(false)
                        (view as PayFingerprintEnableFragment?)?.reportError(error)
                    }
                }
            }
        }

        // The returned setting is not read. The PIN length is set to 6 only when getAuthSetting
        // returns without throwing, and finally hides loading whatever the outcome.
        with(viewModel) {
            launch {
                try {
                    (view as PayFingerprintEnableFragment?)?.showLoading(true)
                    authInteractor.authRepository.getAuthSetting()
                    (view as PayFingerprintEnableFragment?)?.let {
                        it.requireView().findViewById<PinView>(R.id.pinView).setLength(6)
                    }
                } catch (error: Exception) {
                    (view as PayFingerprintEnableFragment?)?.reportError(error)
                } finally {
                    (view as PayFingerprintEnableFragment?)?.showLoading(false)
                }
            }
        }
    }

    /**
     * Besides the base handling, this clears the PinView so a failed attempt leaves no digits
     * behind.
     */
    override fun reportError(error: Throwable) {
        super.reportError(error)
        requireView().findViewById<PinView>(R.id.pinView).clear()
    }

    /**
     * Toggles the PinView's own loading state; presenter coroutines call it through the view cast.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<PinView>(R.id.pinView).showLoading(isLoading)
    }
}
