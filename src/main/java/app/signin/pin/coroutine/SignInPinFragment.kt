/*
 * Hosts the PIN sign-in screen. Its arguments give the auth mode and the legacy flag, which feed
 * the presenter's parameters and the LoadPinJob started once the view is created. Each start runs
 * CheckBiometricJob. A successful prompt or a completed PIN each launch a sign-in coroutine on the
 * presenter with its error handler. The helpers reach this fragment by casting the presenter's
 * view, so they act only when that view is this class.
 */
package app.signin.pin.coroutine

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.auth.forgot.ForgotPasswordFragment
import e0.b.a.g0.c.fragments.SecondaryFragmentRouter
import app.di.DependencyResolver
import app.navigation.ArgumentProperty
import app.auth.biometric.BiometricAuthController
import app.ui.focus.BaseFragment
import kotlinx.parcelize.Parcelize
import kotlinx.android.synthetic.main.fragment_auth_signin_pin.*
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class SignInPinFragment : BaseFragment(R.layout.fragment_auth_signin_pin), SignInPinView {

    private val authMode: AuthMode by ArgumentProperty(AuthModeProperty(EXTRA_AUTH_MODE, null))

    /**
     * The presenter is resolved on first access and is not thread-safe, so it should be used from
     * the main thread only. Its parameters carry authMode, so the arguments must be set by then.
     */
    val viewModel: SignInPinPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        SignInPinViewModelProvider(this, null, null, FragmentStoreOwner(this)) {
            DependencyResolver.parametersOf(authMode)
        }
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val isLegacyPin: Boolean by ArgumentProperty(LegacyPinProperty(EXTRA_IS_LEGACY_PIN, null))

    val router: SignInPinRouter by lazy(LazyThreadSafetyMode.NONE, SignInPinRouterProvider(this))

    val biometricManager by lazy {
        BiometricAuthController(this, onSuccess = BiometricCipherCallback(this))
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the biometric prompt is offered again when the user returns
        // to the screen.
        viewModel.launch(viewModel.errorHandler()) { CheckBiometricJob(viewModel).invoke() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press finishes the whole host activity. It depends on the router being a
        // SecondaryFragmentRouter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (router as SecondaryFragmentRouter).fragment.requireActivity().finish()
        }

        forgotPinTextView.setClickListener {
            (router as SecondaryFragmentRouter).fragment.replaceScreen(ForgotPasswordFragment())
        }

        // These are the same checks as CheckBiometricJob, but a disabled status only ignores the
        // tap and does not delete the stored PIN.
        pinView.setOnBiometricClicked {
            if (viewModel.authManager.biometricStatus != BiometricStatus.ENABLED) {
                return@setOnBiometricClicked
            }

            val pinCipher = viewModel.authManager.pinCodeEntry?.value ?: return@setOnBiometricClicked
            (viewModel.view as SignInPinFragment?)?.apply {
                biometricManager.authenticate(pinCipher)
            }
        }

        pinView.setOnPinCompleted { pinCode ->
            viewModel.launch(viewModel.errorHandler()) {
                SignInWithPinCoroutine(viewModel, viewModel, pinCode).invoke()
            }
        }

        // The arguments are read into locals before launch, so the coroutine captures plain
        // values.
        val mode = authMode
        val legacyPin = isLegacyPin
        viewModel.launch { LoadPinJob(viewModel, mode, legacyPin).invoke() }
    }

    fun clearPin() {
        pinView.clear()
    }

    fun showLoading(isLoading: Boolean) {
        pinView.setLoading(isLoading)
    }

    fun setPinLength(length: Int) {
        pinView.setLength(length)
    }

    /**
     * The enum is Parcelable so it can be stored in the arguments bundle.
     */
    @Parcelize
    enum class AuthMode : Parcelable {
        Authorization, Validation
    }

    companion object {
        private const val EXTRA_AUTH_MODE: String = "EXTRA_AUTH_MODE"
        private const val EXTRA_IS_LEGACY_PIN: String = "EXTRA_IS_LEGACY_PIN"

        /**
         * newInstance() stores Authorization and false, so LoadPinJob leaves the length unchanged.
         * newInstance(AuthMode.Validation) makes the length follow the repository's legacy
         * setting.
         */
        fun newInstance(authMode: AuthMode = AuthMode.Authorization, isLegacyPin: Boolean = false): SignInPinFragment {
            return SignInPinFragment().withArguments(
                EXTRA_AUTH_MODE to authMode,
                EXTRA_IS_LEGACY_PIN to isLegacyPin
            )
        }
    }
}
