/*
 * Marks notifications as read and then rebuilds the list, showing the spinner first and the final
 * state on success, or reporting and rendering any error.
 */
package app.notification.presenter

import app.notification.gateway.markAllAsRead
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState
import app.ui.focus.BaseFragment

internal class ReadNotificationsAction(
    private val presenter: NotificationPresenter
) {

    suspend operator fun invoke() {
        try {
            (presenter.view as NotificationFragment?)?.render(RetryState)

            // With ids {a, b} selected, only those two are marked, through a copied list. With
            // none selected, every notification is marked.
            if (presenter.selectedIds.isNotEmpty()) {
                presenter.notificationInteractor.markAsRead(presenter.selectedIds.toList())
            } else {
                presenter.notificationInteractor.markAllAsRead()
            }

            // This is reached only on success, so a failed call leaves the selection intact.
            presenter.selectedIds.clear()
            presenter.rebuildItems()

            (presenter.view as NotificationFragment?)?.render(LoadingState)
        } catch (t: Throwable) {
            (presenter.view as BaseFragment?)?.reportError(t)
            (presenter.view as NotificationFragment?)?.render(ErrorState(t))
        }
    }
}
