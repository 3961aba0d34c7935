/*
 * Holds the notification screen's list state: the flat rows, the selection-mode flag and the ids
 * of selected notifications. rebuildItems turns the in-memory gateway's notifications into rows,
 * then updateViews copies those rows into the fragment's adapter and sets the button labels and
 * visibility. After selectedIds or selectionMode change, call rebuildItems so that checked states
 * and buttons follow. showDetails marks an unread notification as read before it opens that
 * notification's detail.
 */
package app.notification.presenter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import veldalin.nambaone.wallet.data.notification.api.NotificationComparator
import veldalin.nambaone.wallet.data.notification.api.NotificationInMemoryGateway
import app.notification.gateway.NotificationInteractor
import app.notification.list.DateItem
import app.notification.list.ListItem
import app.notification.list.NotificationItem
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.util.date.DateFormatter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.notification.model.Notification
import veldalin.wallet.nambaone.R
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState

class NotificationPresenter(
    val notificationInteractor: NotificationInteractor
) : BaseViewModel<NotificationScreen>(), ViewPresenter<NotificationScreen> {
    var items = mutableListOf<ListItem>()

    var selectionMode = false

    /**
     * Checked state is a plain equality test on these ids, so a duplicate id changes nothing.
     */
    var selectedIds = mutableListOf<String>()

    /**
     * Passed into every NotificationItem, so a new handler reaches the rows only on the next
     * rebuildItems.
     */
    var onItemClick: (NotificationItem) -> Unit = NotificationItemClickHandler(this)

    /**
     * Runs in a coroutine, and view is read with ?. at each step, so calls are skipped while no
     * screen is attached.
     */
    fun showDetails(notification: Notification) {
        launch {
            try {
                // Notifications already read skip the interactor and open at once.
                if (!notification.isRead) {
                    view?.render(RetryState)
                    notificationInteractor.markAsRead(listOf(notification.id))
                    view?.render(LoadingState)
                }
                view?.openNotificationDetail(notification.id)
            } catch (throwable: Throwable) {
                view?.reportError(throwable)
                view?.render(ErrorState(throwable))
            }
        }
    }

    /**
     * Each notification is compared with the one before it in sorted order, so two from one day
     * and one from another give five rows: Date, N, N, Date, N. An empty map leaves no rows.
     */
    fun rebuildItems() {
        // sort the notifications and put a date item before the first notification of each day
        (notificationInteractor.localGateway as NotificationInMemoryGateway)
            .notificationMap
            .values
            .sortedWith(NotificationComparator())
            .apply {
                // Cleared first so that rows don't pile up across rebuilds.
                items.clear()
                forEachIndexed { index, notification ->
                    val notificationItem = NotificationItem(notification,
                        selectedIds.any { it == notification.id }, onItemClick)
                    if (index == 0 ||
                        !DateFormatter.isSameDay(this[index - 1].createdAt, notification.createdAt)
                    ) {
                        // add date item
                        items.add(DateItem(notification.createdAt))
                    }
                    items.add(notificationItem)
                }
            }
        updateViews()
    }

    /**
     * Returns early with no view. The select button reads Cancel while selecting, and the read
     * button's label depends on whether any ids are selected.
     */
    fun updateViews() {
        val text = if (selectionMode) R.string.action_cancel else R.string.action_select
        val buttonText = when {
            selectedIds.isNotEmpty() -> R.string.notification_reads
            else -> R.string.notification_all_reads
        }
        val fragment = (view ?: return) as NotificationFragment
        // Bottom buttons and adapter checkboxes need selection mode and at least one row.
        val showBottomButtons = selectionMode && items.isNotEmpty()
        val deleteEnabled = selectedIds.isNotEmpty()

        fragment.adapter.selectionMode = showBottomButtons
        fragment.adapter.rowItems.clear()
        fragment.adapter.rowItems.addAll(items)
        // Redraws every row, since the whole list is replaced.
        fragment.adapter.notifyDataSetChanged()

        fragment.view?.findViewById<TextView>(R.id.selectButton)!!.text = fragment.getString(text)
        fragment.view?.findViewById<TextView>(R.id.readButton)!!.text = fragment.getString(buttonText)
        fragment.view?.findViewById<View>(R.id.bottomButtons)!!.isVisible = showBottomButtons
        fragment.view?.findViewById<View>(R.id.selectButton)!!.isVisible = items.isNotEmpty()
        fragment.view?.findViewById<TextView>(R.id.deleteButton)!!.isEnabled = deleteEnabled
    }

    /**
     * Runs loadDataAction with the given flag in a coroutine started by launch.
     */
    fun selectAll(selected: Boolean) {
        launch { loadDataAction(selected) }
    }
}
