/*
 * Sends the requested enabled flag through the notification interactor, showing loading during the
 * call and reporting any failure through the fragment.
 */
package app.ui.settings.dialogs

import app.ui.focus.BaseFragment

internal class NotificationUpdateJob(private val presenter: SupportSetupViewModel,
                                     private val enabled: Boolean) {

    suspend fun run() {
        try {
            (presenter.view as SettingFragment?)?.showLoading(true)
            presenter.notificationInteractor.setNotificationsEnabled(enabled)
        } catch (throwable: Throwable) {
            (presenter.view as BaseFragment?)?.reportError(throwable)
        } finally {
            (presenter.view as SettingFragment?)?.showLoading(false)
        }
    }
}
