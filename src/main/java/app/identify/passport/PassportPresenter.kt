/*
 * Backs the passport step of identification. It holds the citizenship flag, passport number and
 * TIN, and drives the attached IdentifyOnlinePassportFragment. attachView collects the user flow,
 * and updateState toggles the submit button from the two values. save sends them to the server,
 * logs the step and replaces the screen with PassportScanFragment. Failures are reported through
 * the view, and loading is cleared either way.
 */
package app.identify.passport

import app.analytics.replaceScreen
import app.identify.scan.PassportScanFragment
import app.identity.IdentityMode
import app.identity.router.IdentifyPassportRouterImpl
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import unnamed.PassportRequest
import user.interactor.UserInteractor

class PassportPresenter(
    val analyticsInteractor: AnalyticsLogger,
    private val userInteractor: UserInteractor,
    val mode: IdentityMode,
) : BaseViewModel<PassportView>(), ViewPresenter<PassportView> {

    /**
     * Citizenship flag passed to the step_2 analytics event; true until changed.
     */
    var isCitizenKyrgyzstan: Boolean = true
    /**
     * Both values start empty, so updateState keeps the button disabled until each is filled.
     */
    var passportNumber: String = ""
    var tin: String = ""

    override fun attachView(view: PassportView) {
        super.attachView(view)

        // Fills the presenter and the fields from every user emission, then recomputes the submit
        // state, for as long as the presenter scope lives.
        launch {
            // Null emissions are dropped, so the collector only sees an actual user.
            userInteractor.userFlow().filterNotNull().collect(UserStateCollector(this@PassportPresenter))
        }
    }

    fun updateState() {
        val attachedView = view
        if (attachedView != null) {
            // Both strings must be non-empty: passport "AN1" with an empty TIN gives false.
            val isEnabled = passportNumber.isNotEmpty() && tin.isNotEmpty()
            // The attached view must be an IdentifyOnlinePassportFragment; the button is looked up in
            // its root view.
            val fragmentView = (attachedView as IdentifyOnlinePassportFragment).view
            (fragmentView?.findViewById<ProgressButton>(R.id.progressButton) as ProgressButton).isEnabled =
                isEnabled
        }
    }

    fun save() {
        launch {
            // The request runs first, so if it throws, the analytics call and navigation are
            // skipped and the catch reports the error.
            try {
                (view as IdentifyOnlinePassportFragment?)?.showLoading(true)
                (userInteractor.remoteGateway as veldalin.nambaone.wallet.data.user.api.UserRemoteGateway).api
                    .updateKycInfo(PassportRequest(tin, passportNumber))
                // The mode is reported in its string form.
                analyticsInteractor.logIdentificationStepDone(isCitizenKyrgyzstan, "step_2", mode.toString())
                val attachedView = view
                // If the view was detached while the request ran, the screen is not replaced.
                if (attachedView != null) {
                    // opens the next identification step in place of the current screen
                    val router = (attachedView as IdentifyOnlinePassportFragment).navigator as IdentifyPassportRouterImpl
                    router.fragment.replaceScreen(PassportScanFragment.newInstance(mode))
                }
            } catch (ex: Throwable) {
                (view as BaseFragment?)?.reportError(ex)
            } finally {
                (view as IdentifyOnlinePassportFragment?)?.showLoading(false)
            }
        }
    }
}
