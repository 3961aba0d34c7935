/*
 * Reverses createdAt order by swapping the arguments; items must be Notification at runtime or the
 * cast throws.
 */
package veldalin.nambaone.wallet.data.notification.api

import veldalin.nambaone.wallet.domain.notification.model.Notification

// Orders notifications newest first.
class NotificationComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as Notification).createdAt, (first as Notification).createdAt)
    }
}
