/*
 * Sets the PIN pad length before entry and shows a loading state while doing so. Authorization
 * mode uses the legacy flag passed in the arguments. Validation mode reads the auth settings from
 * the repository instead. In either mode a legacy PIN switches the pad to 6 digits; otherwise the
 * length is left unchanged.
 */
package app.signin.pin.coroutine

import app.auth.repository.AuthRepositoryImpl
import app.ui.focus.BaseFragment

class LoadPinJob(
    private val viewModel: SignInPinPresenter,
    private val authMode: SignInPinFragment.AuthMode,
    private val isLegacyPin: Boolean
) {
    suspend operator fun invoke() {
        try {
            (viewModel.view as? SignInPinFragment)?.showLoading(true)
            when (authMode) {
                SignInPinFragment.AuthMode.Authorization -> {
                    if (isLegacyPin) {
                        (viewModel.view as? SignInPinFragment)?.setPinLength(6)
                    }
                }

                SignInPinFragment.AuthMode.Validation -> {
                    // check: if pin is legacy
                    if ((viewModel.authManager.authRemoteGateway as AuthRepositoryImpl).getAuthSetting().isPinLegacy) {
                        (viewModel.view as? SignInPinFragment)?.setPinLength(6)
                    }
                }
            }
            (viewModel.view as? SignInPinFragment)?.showLoading(false)
        } catch (error: Exception) {
            (viewModel.view as? SignInPinFragment)?.showLoading(false)
            (viewModel.view as? BaseFragment)?.reportError(error)
        }
    }
}
