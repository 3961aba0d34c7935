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
                // A non-null id is deleted on its own. The existing selection is set aside
                // and restored afterwards, without the deleted id.
                val previousIds = presenter.selectedIds.toList()
                presenter.selectedIds.clear()
                presenter.selectedIds.add(notificationId)
                try {
                    presenter.notificationInteractor.deleteNotifications(presenter.selectedIds)
                } finally {
                    presenter.selectedIds.clear()
                    presenter.selectedIds.addAll(previousIds - notificationId)
                }
                presenter.rebuildItems()
            } else {
                presenter.notificationInteractor.deleteNotifications(presenter.selectedIds)
                presenter.rebuildItems()
                // Cleared only after success. On failure the ids stay selected.
                presenter.selectedIds.clear()
            }

            (presenter.view as NotificationFragment?)?.render(LoadingState)
        } catch (t: Throwable) {
            (presenter.view as BaseFragment?)?.reportError(t)
            (presenter.view as NotificationFragment?)?.render(ErrorState(t))
        }
    }
}
