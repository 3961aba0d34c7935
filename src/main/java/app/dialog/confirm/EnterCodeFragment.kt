package app.dialog.confirm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.replaceScreen
import app.analytics.requestFocusSafely
import app.analytics.withArguments
import app.auth.blocked.TemporaryBlockFragment
import app.auth.pin.create.CipherPromptFragment
import app.auth.router.NewAuthFragmentCommand
import app.navigation.ArgumentProperty
import app.signin.pin.coroutine.SignInPinFragment
import app.ui.focus.BaseFragment
import e0.b.a.g0.c.e0.a.block.PermanentBlockFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import veldalin.nambaone.wallet.domain.auth.model.AuthCodeResult
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.auth.screen.code.CodeView

/**
 * The SMS code screen of sign-up and sign-in: the code sent to the phone is checked with the server
 * and the answer opens the next screen (create PIN, sign in with PIN, or a block screen).
 */
class EnterCodeFragment : BaseFragment(R.layout.fragment_auth_enter_code) {

    private val phoneNumber: PhoneNumber by ArgumentProperty { f, _ -> f.arguments?.getParcelable<PhoneNumber>(EXTRA_PHONE)!! }

    private val presenter: EnterCodePresenter by viewModel<EnterCodePresenter> { parametersOf(phoneNumber) }.also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    /** Set once the screen has been shown: back on it (a block ended), the code sent before is spent. */
    private var shownBefore = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.phoneTextView).text = phoneNumber.value
        val codeView = view.findViewById<CodeView>(R.id.codeView)
        codeView.setupCodeView(6)
        codeView.onTextChanged = { code ->
            codeView.setLoading(true)
            presenter.launch(CoroutineExceptionHandler { _, e -> clearCode(); reportError(e) }) {
                onResult(presenter.authInteractor.verifyPhoneNumber(presenter.phoneNumber, code.value))
            }
        }
        codeView.findViewById<AppCompatEditText>(R.id.inputEditText).apply { isSaveEnabled = false }.requestFocusSafely()
        // Back on this screen the field starts empty and a fresh code is sent to the phone.
        if (shownBefore) presenter.launch(CoroutineExceptionHandler { _, e -> reportError(e) }) {
            presenter.authInteractor.sendSmsCode(phoneNumber, "sms")
        }
        shownBefore = true
    }

    private fun onResult(result: AuthCodeResult) {
        when (result) {
            is AuthCodeResult.NewUser -> replaceScreen(CipherPromptFragment().also {
                it.commandFlow.value = NewAuthFragmentCommand.signUp(it)
            })
            // After "forgot PIN" a known user creates a new PIN instead of entering the old one.
            is AuthCodeResult.Success -> if (presenter.authInteractor.isForgotLaunch()) replaceScreen(CipherPromptFragment().also {
                it.commandFlow.value = NewAuthFragmentCommand.signUp(it)
            }) else replaceScreen(SignInPinFragment.newInstance(isLegacyPin = result.isLegacyPin))
            is AuthCodeResult.TemporaryBlock -> replaceScreen(TemporaryBlockFragment.newInstance(
                result.suspendedAt, result.suspendedUntil, result.tier, result.blockStatus))
            is AuthCodeResult.CompleteBlock -> replaceScreen(PermanentBlockFragment.newInstance(result.customerTier))
            else -> clearCode()
        }
    }

    private fun clearCode() {
        val codeView = view?.findViewById<CodeView>(R.id.codeView) ?: return
        codeView.setLoading(false)
        codeView.playErrorAnimation()
    }

    companion object {
        private const val EXTRA_PHONE = "EXTRA_PHONE"

        fun newInstance(phoneNumber: PhoneNumber) = EnterCodeFragment().withArguments(EXTRA_PHONE to phoneNumber)
    }
}
