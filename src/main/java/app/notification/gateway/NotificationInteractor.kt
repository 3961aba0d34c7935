/*
 * Connects the notification screens to the local and remote gateways: deleting, marking read and
 * loading run the NotificationCoroutines helpers on the IO dispatcher, while the push setting is
 * sent straight through the REST gateway's api on the caller's context. The unread count starts
 * from the in-memory gateway's count when the interactor is built.
 */
package app.notification.gateway

import veldalin.nambaone.wallet.data.notification.api.NotificationInMemoryGateway
import veldalin.nambaone.wallet.data.notification.api.NotificationRestGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.data.notification.model.NotificationSettingRequest

/** The inbox interactor: paging, read, read all, delete, unread count. */
class NotificationInteractor(
    val notificationLocalGateway: NotificationLocalGateway,
    val notificationRemoteGateway: NotificationRemoteGateway
) {
    var pageSize: Int = 15
    /**
     * Casts the local gateway, so building this with any other NotificationLocalGateway throws
     * ClassCastException.
     */
    var unreadCount: Int = (notificationLocalGateway as NotificationInMemoryGateway).count()

    val localGateway: NotificationLocalGateway get() = notificationLocalGateway
    val remoteGateway: NotificationRemoteGateway get() = notificationRemoteGateway

    /** Total the server last reported; paging stops once the local count reaches it. */
    var mUnreadCount: Int
        get() = unreadCount
        set(value) { unreadCount = value }

    suspend fun deleteNotifications(notifications: List<String>) {
        withContext(Dispatchers.IO, DeleteByIdCoroutine(this, notifications))
    }

    suspend fun setNotificationsEnabled(enabled: Boolean) {
        (notificationRemoteGateway as NotificationRestGateway).api.updateSettings(NotificationSettingRequest(enabled))
    }

    /**
     * Runs LoadBeforeCoroutine, which calls loadBefore().
     */
    suspend fun clearNotifications() {
        withContext(Dispatchers.IO, LoadBeforeCoroutine(this))
    }

    suspend fun markAsRead(notifications: List<String>) {
        withContext(Dispatchers.IO, ReadByIdCoroutine(this, notifications))
    }
}
