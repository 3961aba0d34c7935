package app.notification.presenter

import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState
import app.ui.focus.BaseFragment

internal class DeleteNotificationAction(
    private val presenter: NotificationPresenter,
    private val notificationId: String?
) {

    suspend operator fun invoke() {
        try {
            (presenter.view as NotificationFragment?)?.render(RetryState)

            if (notificationId != null) {
                // A non-null id joins the existing selection, so a swipe delete also removes
                // everything already selected.
                presenter.selectedIds.add(notificationId)
            }
            presenter.notificationInteractor.deleteNotifications(presenter.selectedIds)
            presenter.rebuildItems()
            // Cleared only after success. On failure the ids, including a swiped one, stay
            // selected.
            presenter.selectedIds.clear()

            (presenter.view as NotificationFragment?)?.render(LoadingState)
        } catch (t: Throwable) {
            (presenter.view as BaseFragment?)?.reportError(t)
            (presenter.view as NotificationFragment?)?.render(ErrorState(t))
        }
    }
}
