package app.auth.enterphone

import app.analytics.replaceScreen
import app.auth.AuthManager
import app.dialog.confirm.EnterCodeFragment
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * Presenter of the phone entry screen: keeps the last valid number the user typed and asks the
 * server to send the activation code to it.
 */
class EnterPhonePresenter(
    val analyticsInteractor: AnalyticsLogger,
    val authInteractor: AuthManager
) : BaseViewModel<EnterPhoneView>(), ViewPresenter<EnterPhoneView> {

    /** Set by the screen once the typed number passes validation. */
    var phoneNumber: PhoneNumber? = null

    /** Requests the activation code by SMS for [phoneNumber]; the screen stays loading until it returns. */
    suspend fun requestActivationCode() {
        authInteractor.sendSmsCode(phoneNumber, "sms")
        (view as? EnterPhoneFragment)?.showLoading(false)
        phoneNumber?.let { (view as? EnterPhoneFragment)?.replaceScreen(EnterCodeFragment.newInstance(it)) }
    }

    /** A failed request ends the loading state and is shown to the user. */
    fun onRequestCodeError(throwable: Throwable) {
        (view as? EnterPhoneFragment)?.showLoading(false)
        (view as? BaseFragment)?.reportError(throwable)
    }
}
