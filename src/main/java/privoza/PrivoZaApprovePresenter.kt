/*
 * Verifies a one-time code for the stored phone number and drives the screen through the result.
 * The fragment fills phoneNumber from the profile and launches setCode once a complete code is
 * entered. setCode shows loading and asks the remote gateway to verify, then closes the screen on
 * success or clears the code and shows a dialog on an invalid code.
 */
package privoza

import app.analytics.popFragment
import app.identify.remote.IdentityRemoteGateway
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import identity.interactor.IdentityInteractor
import veldalin.nambaone.wallet.domain.identify.model.VerifyCodeResult
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import user.interactor.UserInteractor
import java.util.concurrent.CancellationException

class PrivoZaApprovePresenter(val identityInteractor: IdentityInteractor, val userInteractor: UserInteractor) : BaseViewModel<PrivoZaView>(), ViewPresenter<PrivoZaView> {

    /**
     * Stays EMPTY until the fragment copies the profile number in, and the fragment sends no code
     * while it is empty.
     */
    var phoneNumber: PhoneNumber = PhoneNumber.EMPTY

    suspend fun setCode(code: String) {
        try {
            (view as PrivoZaPreviewFragment?)?.showLoading(true)
            // Results other than Success or InvalidCode leave the screen unchanged. A failing cast
            // or call ends in the Throwable branch instead.
            val verifyResult = (identityInteractor.restGateway as IdentityRemoteGateway).verifyOtp(phoneNumber, code)
            if (verifyResult == VerifyCodeResult.Success) {
                view?.let { (it as PrivoZaPreviewFragment).popFragment() }
            } else if (verifyResult == VerifyCodeResult.InvalidCode) {
                (view as PrivoZaPreviewFragment?)?.clearCode()
                (view as BaseFragment?)?.showMessageDialog(R.string.auth_invalid_code, null)
            }
        } catch (e: CancellationException) {
            // Cancellation is ignored; loading is hidden in finally
        } catch (e: Throwable) {
            (view as PrivoZaPreviewFragment?)?.clearCode()
            (view as BaseFragment?)?.reportError(e)
        } finally {
            (view as PrivoZaPreviewFragment?)?.showLoading(false)
        }
    }
}
