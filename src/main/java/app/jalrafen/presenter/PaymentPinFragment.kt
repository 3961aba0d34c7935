/*
 * The PIN entry screen for payments. Typed PINs are encoded with the presenter's server key and
 * checked by a validation job chosen by the single-PIN mode. Biometric unlock hands a cipher to
 * BiometricAuthController, whose success callback is PinCipherHandler, which decrypts the stored
 * PIN and signs in. The jobs reach back into this fragment through the presenter's view to toggle
 * loading, clear input and show the fingerprint button.
 */
package app.jalrafen.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.ui.focus.BaseFragment
import app.auth.biometric.BiometricAuthController
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PinView
import veldalin.wallet.nambaone.R
import javax.crypto.Cipher
import kotlin.LazyThreadSafetyMode

class PaymentPinFragment : BaseFragment(R.layout.fragment_payment_pin), PaymentPinView {
    /**
     * Uses an unsynchronized lazy, so it must only be read from one thread. The lifecycle observer
     * is attached at construction, before the presenter exists.
     */
    private val presenterLazy: Lazy<PaymentPinPresenter> = lazy(
        LazyThreadSafetyMode.NONE,
        PaymentPinViewModelProvider(this, ViewModelStoreProvider(this)),
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Created on the first onCipherReady call, with PinCipherHandler receiving the authenticated
     * cipher.
     */
    private val biometricHelper by lazy {
        BiometricAuthController(
            fragment = this,
            onSuccess = PinCipherHandler(this),
        )
    }

    /**
     * The first call creates the presenter, using ViewModelStoreProvider to scope it to this
     * fragment's view-model store.
     */
    fun presenter(): PaymentPinPresenter = presenterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        container?.disableSharedElementTransitions()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        // The title is set here only so the next lines can copy it into the separate title view
        // and then clear it.
        toolbar.setTitle(R.string.auth_enter_code)
        toolbar.setNavigationOnClickListener {
            popFragment()
        }
        // The title is shown in the separate title view, not in the toolbar itself
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        requireView().findViewById<PinView>(R.id.pinView).setOnBiometricClicked {
            with(presenter()) {
                // The button does nothing unless a cipher entry exists and, in single-PIN mode,
                // login biometrics are enabled.
                if (!authInteractor.isSinglePin2() ||
                    authInteractor.getBiometricStatus() == BiometricStatus.ENABLED
                ) {
                    // Single-PIN mode reads the login PIN entry; otherwise the payment key's
                    // cipher is used. Either lookup returning null ends the click with no
                    // feedback.
                    val cipher = if (authInteractor.isSinglePin2()) {
                        authInteractor.getPinCodeEntry()
                    } else {
                        authInteractor.keyStoreWrapper.getCipher("KEY_PAYMENT_PIN_CODE")
                    } ?: return@setOnBiometricClicked
                    (this.view as? PaymentPinFragment)?.onCipherReady(cipher.value)
                }
            }
        }
        // Each completed entry launches a fresh validation job; the PIN is encoded with serverKey
        // before either job sees it.
        requireView().findViewById<PinView>(R.id.pinView).setOnPinCompleted { pin ->
            with(presenter()) {
                val pinCodeBase64 = authInteractor.encodePinCode(pin, serverKey)
                if (authInteractor.isSinglePin2()) {
                    launch { ValidatePinJob(this@with, pinCodeBase64)() }
                } else {
                    launch { ValidatePaymentPinJob(this@with, pinCodeBase64)() }
                }
            }
        }
        // Runs on every view creation, so the PIN length is re-applied after the view is
        // recreated.
        with(presenter()) {
            launch { LoadPinSettingsJob(this@with)() }
        }
    }

    /**
     * Runs on every start, so returning to the screen re-checks biometrics and may delete the
     * stored PIN if payment biometrics were turned off meanwhile.
     */
    override fun onStart() {
        super.onStart()
        with(presenter()) {
            launch {
                CheckBiometricAvailableJob(this@with)()
            }
        }
    }

    /**
     * Called by CheckBiometricAvailableJob and by the fingerprint click; it must run while the
     * view exists, since the helper is bound to this fragment.
     */
    fun onCipherReady(cipher: Cipher) = biometricHelper.authenticate(cipher)

    /**
     * This and the view helpers below look up the PIN view on each call, and requireView throws if
     * the view is not created or already destroyed.
     */
    override fun clearPin() = requireView().findViewById<PinView>(R.id.pinView).clear()

    override fun showLoading(isLoading: Boolean) = requireView().findViewById<PinView>(R.id.pinView).setLoading(isLoading)

    fun showFingerprintButton() = requireView().findViewById<PinView>(R.id.pinView).setFingerprintVisible(true)

    /**
     * Replaces the info text without changing its colour.
     */
    override fun showInfoMessage(@StringRes message: Int) {
        val textView = requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
        textView.setText(message)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
