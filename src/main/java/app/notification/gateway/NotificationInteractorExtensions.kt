package app.notification.gateway

import kotlin.collections.toList
import veldalin.nambaone.wallet.data.notification.api.NotificationInMemoryGateway
import veldalin.nambaone.wallet.data.notification.api.NotificationPairMapper
import veldalin.nambaone.wallet.data.notification.api.NotificationRestGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.data.notification.model.NotificationRequest
import veldalin.nambaone.wallet.domain.notification.model.Notification

/**
 * Deleta uma lista de notificações
 */
suspend fun NotificationInteractor.deleteById(
    notificationIds: List<String>
) {
    withContext(Dispatchers.IO) {
        // Local entries are removed before the API call, so they stay removed even if the request
        // throws.
        notificationIds.forEach {
            (localGateway as NotificationInMemoryGateway).notificationMap.remove(it)
        }
        (remoteGateway as NotificationRestGateway).api.deleteNotification(
            request = NotificationRequest(
                notificationIds = notificationIds
            )
        )
    }
}

/**
 * Retorna a notificacao pelo id
 */
suspend fun NotificationInteractor.getById(id: String): Notification =
    withContext(Dispatchers.IO) {
        (remoteGateway as NotificationRestGateway).getById(id)
    }

/**
 * Carrega a proxima pagina de notificacoes enquanto houver mais no servidor e atualiza o total
 */
suspend fun NotificationInteractor.loadBefore() {
    withContext(Dispatchers.IO) {
        // Paging stops once the local count reaches the total last reported by the server.
        if ((localGateway as NotificationInMemoryGateway).count() >= mUnreadCount) return@withContext
        // The local count is the offset, so each call requests the page after what is already
        // held.
        val items = (remoteGateway as NotificationRestGateway).getNotifications(
            take = pageSize,
            skip = (localGateway as NotificationInMemoryGateway).count()
        )
        // The total is replaced by the server count from this page.
        mUnreadCount = items.count
        (localGateway as NotificationInMemoryGateway).updateNotifications(
            map = NotificationPairMapper(items.notifications.toList())
        )
    }
}

/**
 * Marca todas as notificacoes como lidas no gateway em memoria e na api
 */
suspend fun NotificationInteractor.readAll() {
    withContext(Dispatchers.IO) {
        (localGateway as NotificationInMemoryGateway).notificationMap.values.forEach {
            it.isRead = true
        }
        (remoteGateway as NotificationRestGateway).api.markAllRead()
    }
}

/**
 * Marca uma lista de notificacoes como lidas
 */
suspend fun NotificationInteractor.readById(ids: List<String>) {
    withContext(Dispatchers.IO) {
        // Ids missing locally are skipped here but still sent to the API.
        ids.forEach {
            (localGateway as NotificationInMemoryGateway).notificationMap[it]?.isRead = true
        }
        (remoteGateway as NotificationRestGateway).api.markRead(
            request = NotificationRequest(
                notificationIds = ids
            )
        )
    }
}

/**
 * Atualiza o contador de notificações [mUnreadCount] com o valor do pageSize e limpa o cache local
 */
suspend fun NotificationInteractor.refresh() {
    withContext(Dispatchers.IO) {
        // Until the next loadBefore reports the server count, the total is pageSize, so paging can
        // start again.
        mUnreadCount = pageSize
        (localGateway as NotificationInMemoryGateway).notificationMap.clear()
        clearNotifications()
    }
}
