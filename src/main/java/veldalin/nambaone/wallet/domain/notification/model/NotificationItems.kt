/*
 * Pairs a notification list with a count that is stored as given, not taken from the list's size.
 */
package veldalin.nambaone.wallet.domain.notification.model

data class NotificationItems(val count: Int, val notifications: List<Notification>)
