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
) : BaseViewModel<IdentifyNameView>(), ViewPresenter {
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    /**
     * Sent as isFirst with the step result log.
     */
    var initialized: Boolean = true

    /**
     * Continue to the next step
     */
    override fun onContinue() {
        // Logs leaving step_1, with the launch mode as text, before navigating.
        analyticsInteractor.logIdentificationStepLeft(stepName = "step_1", launchMode = "$mode")
        view?.director()?.navigator?.openIdentifyScreen()
    }

    fun updateButtonState() {
        // First and last name are required; middle name is optional.
        val enabled = !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()
        // The !! throws if the view's layout has no progressButton.
        view?.let { it.getView()?.findViewById<ProgressButton>(R.id.progressButton)!!.isEnabled = enabled }
    }
}
