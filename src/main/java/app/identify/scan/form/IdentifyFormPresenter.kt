/*
 * Holds the ids and links collected by the passport form, and starts the user, country and
 * passport tasks when a view attaches. The progress button is enabled only once every id and link
 * is present.
 */
package app.identify.scan.form

import app.wallet.interactor.AnalyticsLogger
import app.identity.IdentityMode
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class IdentifyFormPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val userInteractor: UserInteractor,
    val mode: IdentityMode
) : BaseViewModel<IdentifyPassportPresenter>(), ViewPresenter<IdentifyPassportPresenter> {

    var userId: Long? = null
    var applicationId: Long? = null
    var scanId: Long? = null
    var frontLink: String? = null
    var requestId: String? = null
    var backLink: String? = null
    var selfieLink: String? = null
    var submitted = AtomicBoolean(false)

    /** The attached view, read by the form's collectors and tasks. */
    val coroutineContextView: IdentifyPassportPresenter? get() = view

    override fun attachView(view: IdentifyPassportPresenter) {
        super.attachView(view)
        // The tasks start after super.attachView, so they can reach the view through
        // coroutineContextView. Each is launched on its own, and none waits for another.
        launch { ObserveUserTask(this@IdentifyFormPresenter).observe() }
        launch { ObserveCountriesTask(this@IdentifyFormPresenter).observe() }
        launch { LoadPassportTask(this@IdentifyFormPresenter).load() }
    }

    fun updateButtonState() {
        // Without an attached view nothing happens, so this should be called again after a field
        // changes while a view is attached.
        view?.apply {
            // All seven values must be set. For example, an empty backLink keeps the button
            // disabled even when all four ids are non-null.
            val isEnabled = userId != null && applicationId != null &&
                    scanId != null && requestId != null &&
                    frontLink?.isNotEmpty() == true &&
                    backLink?.isNotEmpty() == true &&
                    selfieLink?.isNotEmpty() == true
            (this as PassportDataFragment).view?.findViewById<ProgressButton>(
                R.id.progressButton
            )!!.isEnabled = isEnabled
        }
    }
}
