/*
 * Loads the remote notification setting and shows it on the settings screen's switch. Loading is
 * shown around the request, and errors are reported through the fragment.
 */
package app.ui.settings.dialogs

import androidx.appcompat.widget.SwitchCompat
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.data.notification.api.NotificationRestGateway
import veldalin.wallet.nambaone.R

internal class NotificationSettingJob(private val presenter: SupportSetupViewModel) {

    suspend fun run() {
        try {
            (presenter.view as SettingFragment?)?.showLoading(true)
            // A gateway of another type makes this cast throw, which lands in catch and is
            // reported.
            val notificationSettings = (presenter.notificationInteractor.remoteGateway as NotificationRestGateway).loadSettings()
            val isEnabled = notificationSettings.isEnabled
            (presenter.view as SettingFragment?)?.run {
                requireView().findViewById<SwitchCompat>(R.id.notificationLayout).setChecked(isEnabled)
                // The listener is attached after setChecked, so on a fresh view the loaded state
                // is not reported as a user toggle.
                requireView().findViewById<SwitchCompat>(R.id.notificationLayout).setOnCheckedChangeListener(PinSwitchListener(this))
            }
        } catch (throwable: Throwable) {
            (presenter.view as BaseFragment?)?.reportError(throwable)
        } finally {
            (presenter.view as SettingFragment?)?.showLoading(false)
        }
    }
}
