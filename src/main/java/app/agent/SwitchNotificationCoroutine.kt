/*
 * Sends the notification setting to the interactor while a loading indicator is shown, and the
 * finally block hides it. The switch shows the new value only once the call succeeds; failures go
 * to the view's reportError instead.
 */
package app.agent

internal class SwitchNotificationCoroutine(
    private val presenter: ProfilePresenter,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        try {
            (presenter.view as? ProfileFragment)
                ?.showLoading(isLoading = true)
            presenter.notificationInteractor
                .setNotificationsEnabled(enabled)
            (presenter.view as? ProfileFragment)?.apply {
                setNotifyChecked(enabled)
            }
        } catch (err: Throwable) {
            (presenter.view ?: return)
                .reportError(err)
        } finally {
            (presenter.view as? ProfileFragment)
                ?.showLoading(isLoading = false)
        }
    }
}
