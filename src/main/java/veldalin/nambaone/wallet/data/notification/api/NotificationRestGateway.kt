/*
 * Adapts NotificationApi responses into domain objects for the remote gateway: preferences, one
 * notification by id, and a page of notifications with the server's total count.
 */
package veldalin.nambaone.wallet.data.notification.api

import app.notification.gateway.NotificationRemoteGateway
import veldalin.nambaone.wallet.domain.notification.model.Notification
import veldalin.nambaone.wallet.domain.notification.model.NotificationItems
import veldalin.nambaone.wallet.domain.notification.model.NotificationSettings

class NotificationRestGateway(
    val api: NotificationApi
) : NotificationRemoteGateway {
    suspend fun loadSettings(): NotificationSettings {
        val settingsResponse = api.getSettings()
        // A missing isEnabled is treated as disabled.
        return NotificationSettings(settingsResponse.isEnabled ?: false)
    }

    suspend fun getById(id: String): Notification {
        return api.getNotification(id).toDomain()
    }


    suspend fun getNotifications(take: Int, skip: Int): NotificationItems {

        // The API takes skip before take, which is the reverse of this method's parameter order.
        val response = api.listNotifications(skip, take)
        val items = response.items.map { it.toDomain() }
        return NotificationItems(count = response.count, notifications = items)
    }

}
