/*
 * Shows the PIN view's loading state while it reads the auth settings, and switches the PIN view
 * to six digits when those settings mark the PIN as legacy. Any exception goes to
 * BaseFragment.reportError, and the finally block turns loading off even after a failure.
 */
package app.auth.resetpin

import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.PinView

// Load Pin Settings
internal suspend fun loadPinSettingsCoroutine(presenter: ResetPinPresenter) {
    try {
        if (presenter.view is ResetPinFragment)
            (presenter.view as ResetPinFragment).showLoading(true)

        val pinSettings = presenter.authInteractor.getAuthSetting()
        if (pinSettings.isPinLegacy) {
            if (presenter.view is ResetPinFragment)
                (presenter.view as ResetPinFragment).requireView().findViewById<PinView>(R.id.pinView)
                    .setLength(6)
        }
    } catch (e: Exception) {
        if (presenter.view is BaseFragment)
            (presenter.view as BaseFragment).reportError(e)
    } finally {
        if (presenter.view is ResetPinFragment)
            (presenter.view as ResetPinFragment).showLoading(false)
    }

}
