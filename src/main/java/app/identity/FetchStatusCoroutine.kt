/*
 * Reloads the identity application with force and routes the view by its state: the mode dialog
 * when there is none, the status screen when one is active, nothing otherwise.
 */
package app.identity

import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication

suspend fun fetchStatusCoroutine(presenter: IdentityViewModel) {
    try {
        presenter.view?.let { (it as IdentityFragment).showLoading(true) }
        when (val application = presenter.identityInteractor.loadApplication(force = true)) {
            is IdentityApplication.Absent -> presenter.view?.let { (it as IdentityFragment).showModeDialog() }
            is IdentityApplication.Active -> presenter.view?.let { (it as IdentityFragment).showIdentifyStatus(application) }
            else -> Unit
        }
    } catch (t: Throwable) {
        presenter.view?.let { (it as BaseFragment).reportError(t) }
    } finally {
        // The finally block runs after success or failure, so the loading indicator shown above is
        // cleared whenever a view is still attached.
        presenter.view?.let { (it as IdentityFragment).showLoading(false) }
    }
}
