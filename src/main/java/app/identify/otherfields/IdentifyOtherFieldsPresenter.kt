/*
 * Holds the other-fields form state in a view model and decides whether submit is enabled. The
 * load and identification extensions in this package fill and read these fields.
 */
package app.identify.otherfields

import app.identity.IdentityMode
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import identity.interactor.IdentityInteractor
import veldalin.nambaone.wallet.domain.user.model.Gender
import veldalin.nambaone.wallet.domain.user.model.OtherInfo
import user.interactor.UserInteractor

class IdentifyOtherFieldsPresenter(val analyticsInteractor: AnalyticsLogger, val userInteractor: UserInteractor, val identityInteractor: IdentityInteractor, val mode: IdentityMode): BaseViewModel<OtherFieldsView>(), ViewPresenter<OtherFieldsView>
{
    var otherInfo: OtherInfo? = null
    var gender:Gender? = null
    /**
     * Stays true until load copies the user's value. An empty email means the update request is
     * skipped.
     */
    var isCitizenKyrgyzstan = true
    var email = ""

    fun updateSubmitEnabled() {
        // Citizens need only an occupation, while others also need a gender. Example: a
        // non-citizen with an occupation but a null gender gets false.
        val valid = if (isCitizenKyrgyzstan) otherInfo != null else (otherInfo != null && gender != null)
        view?.setSubmitEnabled(valid)
    }
}
