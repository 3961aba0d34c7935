package veldalin.nambaone.wallet.data.notification.api

import veldalin.nambaone.wallet.domain.notification.model.Notification

class NotificationPairMapper(private val notifications: List<Notification>) :
    Function1<List<Notification>, Map<String, Notification>> {
    override fun invoke(current: List<Notification>): Map<String, Notification> {
        // toMap keeps the last pair per id, so incoming items replace the ones in current with the
        // same id.
        return (current + notifications)
            .map { item -> item.id to item }
            .toMap()
    }
}
