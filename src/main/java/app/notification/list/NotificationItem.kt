/*
 * Pairs a notification with its checked state and the click callback for its row.
 */
package app.notification.list

import veldalin.nambaone.wallet.domain.notification.model.Notification

class NotificationItem(
    val notification: Notification,
    var checked: Boolean,
    val callback: (NotificationItem) -> Unit
) : ListItem()
