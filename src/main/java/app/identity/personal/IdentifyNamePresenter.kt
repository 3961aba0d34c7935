/*
 * Holds the names entered on the personal-data step and enables submit only when first and last
 * names are filled; finish logs the step as left and navigates.
 */
package app.identity.personal

import app.identity.IdentifyMode
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class IdentifyNamePresenter(
    val analyticsInteractor: AnalyticsLogger,
    val userInteractor: UserInteractor,
    val mode: IdentifyMode
) : BaseViewModel<IdentifyPassportView>(), ViewPresenter<IdentifyPassportView> {
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var isCitizenKyrgyzstan: Boolean = true

    /**
     * Continue to the next step
     */
    fun finish() {
        // Each nullable cast in the chain skips navigation when the view or a navigator is null.
        analyticsInteractor.logIdentificationStepLeft("step_1", "$mode")
        (((view as IdentifyPassportFragment?)?.navigator as feature.di.FragmentDirector?)?.navigator as app.identity.IdentityNavigator?)?.openIdentifyScreen()
    }

    fun updateSubmitEnabled() {
        // Middle name is optional; firstName "A" with lastName "" disables the button.
        val enabled = !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()
        view?.let { (it as IdentifyPassportFragment).view?.findViewById<ProgressButton>(R.id.progressButton)!!.isEnabled = enabled }
    }
}
