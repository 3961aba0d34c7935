package app.auth.pin.create

import app.auth.biometric.BiometricAuthController
import app.crypto.keys.EncodeCipher
import app.ui.focus.BaseFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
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

    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<PinView>(R.id.pinView).setLoading(isLoading)
    }

    companion object {
        /** Unused marker the dialog listeners read. */
        const val defaultFlags = 0
    }
}
