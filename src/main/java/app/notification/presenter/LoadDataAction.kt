/*
 * Reloads the notification list in the presenter's coroutine. It shows the swipe spinner, fetches
 * or clears data, rebuilds the items and then renders the final state, while any throwable is
 * reported and rendered as an error.
 */
package app.notification.presenter

import app.notification.gateway.refresh
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState
import app.ui.focus.BaseFragment

internal class LoadDataAction(
    private val presenter: NotificationPresenter,
    private val refresh: Boolean
) {

    suspend operator fun invoke() {
        try {
            (presenter.view as NotificationFragment?)?.render(RetryState)

            // The rebuild runs only if this call returns; a failure skips it and goes straight to
            // the error path.
            if (refresh) presenter.notificationInteractor.refresh() else presenter.notificationInteractor.clearNotifications()
            presenter.rebuildItems()

            (presenter.view as NotificationFragment?)?.render(LoadingState)
        } catch (t: Throwable) {
            (presenter.view as BaseFragment?)?.reportError(t)
            (presenter.view as NotificationFragment?)?.render(ErrorState(t))
        }
    }
}
