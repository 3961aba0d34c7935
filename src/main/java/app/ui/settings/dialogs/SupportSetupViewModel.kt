package app.ui.settings.dialogs

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.auth.AuthManager
import app.notification.gateway.NotificationInteractor

/**
 * View model holding the auth and notification managers for SettingScreenView.
 */
class SupportSetupViewModel(
    private val authInteractor: AuthManager,
    val notificationInteractor: NotificationInteractor,
) : BaseViewModel<SettingScreenView>(), ViewPresenter<SettingScreenView> {

    /** Signs out: clears the stored session and data, then restarts the app. */
    fun logout() {
        authInteractor.clearAllData(true)
    }
}
