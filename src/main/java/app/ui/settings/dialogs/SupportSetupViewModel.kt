package app.ui.settings.dialogs

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.auth.AuthManager
import app.notification.gateway.NotificationInteractor

/**
 * View model holding the auth and notification managers for SettingView2.
 */
class SupportSetupViewModel(
    private val authInteractor: AuthManager,
    val notificationInteractor: NotificationInteractor,
) : BaseViewModel<SettingView2>(), ViewPresenter<SettingView2> {

    /** Signs out: clears the stored session and data, then restarts the app. */
    fun logout() {
        authInteractor.clearAllData(true)
    }
}
