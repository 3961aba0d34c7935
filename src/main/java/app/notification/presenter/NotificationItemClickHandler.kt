/*
 * Handles a tap on a notification row. In selection mode it toggles the row's check and keeps
 * selectedIds in step; otherwise it opens the notification's details in a coroutine.
 */
package app.notification.presenter

import app.notification.list.NotificationItem
import kotlinx.coroutines.launch

internal class NotificationItemClickHandler(
    private val presenter: NotificationPresenter
) : Function1<NotificationItem, Unit> {

    override fun invoke(notificationItem: NotificationItem) {
        if (presenter.selectionMode) {
            // The item is looked up by equality in the presenter's list, and a miss changes
            // nothing but still refreshes the views.
            val item = presenter.items.find { it == notificationItem } as? NotificationItem
            if (item != null) {
                item.checked = !item.checked
                if (item.checked) {
                    presenter.selectedIds.add(item.notification.id)
                } else {
                    presenter.selectedIds.remove(notificationItem.notification.id)
                }
            }
            presenter.updateViews()
            return
        }

        presenter.launch { notificationItem.notification.showDetails(presenter) }
    }
}
