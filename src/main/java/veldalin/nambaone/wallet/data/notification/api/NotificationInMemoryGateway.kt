/*
 * Holds notifications in memory, keyed by id, as the local gateway. Calls to updateNotifications
 * pass a transform of the current list. They run one at a time on a dedicated thread, and each
 * result replaces the whole map.
 */
package veldalin.nambaone.wallet.data.notification.api

import app.notification.gateway.NotificationLocalGateway
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import veldalin.nambaone.wallet.domain.notification.model.Notification

class NotificationInMemoryGateway : NotificationLocalGateway {

    @Volatile
    var notificationMap = hashMapOf<String, Notification>()
    fun count(): Int = notificationMap.size

    private val dispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    // Replaces the stored map with the result of the given transform, on the single-threaded dispatcher.
    suspend fun updateNotifications(map: Function1<List<Notification>, Map<String, Notification>>) {
        return withContext(dispatcher) {
            // Assigning a new HashMap rather than mutating the old one lets readers of the
            // volatile field see the old map or the new map whole.
            notificationMap =
                HashMap(map(notificationMap.values.toList()))
        }
    }

}
