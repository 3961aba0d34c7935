package app.signin.pin.coroutine

import android.widget.TextView
import e0.b.a.g0.c.fragments.SecondaryFragmentRouter
import app.analytics.replaceInActivity
import app.feature.main.NavigationFragment
import app.lock.state.PinCodeAuthAppLockReason
import app.ui.util.getThemeColor
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import user.interactor.UserInteractor
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.PinView

/**
 * Shows the outcome of a sign-in on the screen: a signed-in user goes on to the main feature (or
 * back, when the PIN was only re-checked); a wrong PIN shakes the entry and shows the error hint.
 */
class SignInResultHandler(private val viewModel: SignInPinPresenter) {

    operator fun invoke(result: SignInResult) {
        val fragment = viewModel.view as? SignInPinFragment ?: return
        when (result) {
            is SignInResult.Success -> {
                (fragment.requireActivity() as MainActivity).foregroundModel.setLockState(PinCodeAuthAppLockReason.INITIALIZED_BY_LOADER)
                if (viewModel.authMode == SignInPinFragment.AuthMode.Validation) {
                    (fragment.router as SecondaryFragmentRouter).navigateBackOrOpen()
                } else {
                    // As after sign-up, the profile and the user are loaded for the screens that read them.
                    val userInteractor = fragment.get<UserInteractor>()
                    fragment.requireActivity().lifecycleScope.launch { runCatching { userInteractor.loadProfile(); userInteractor.loadUser() } }
                    fragment.requireActivity().replaceInActivity(NavigationFragment())
                }
            }
            is SignInResult.TemporalyBlocked, is SignInResult.PermanentlyBlocked -> {
                if (result is SignInResult.TemporalyBlocked) {
                    viewModel.authManager.deletePinCode()
                }
                fragment.clearPin()
                fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
                    .setText(R.string.auth_user_is_blocked)
            }
            else -> {
                val infoView = fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
                infoView.setText(R.string.auth_wrong_pin)
                infoView.setTextColor(fragment.getThemeColor(R.attr.colorErrorOnPrimary))
                fragment.requireView().findViewById<PinView>(R.id.pinView).showError(ResetPinInfoAction(fragment))
            }
        }
    }
}
