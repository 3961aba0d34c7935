/*
 * Holds the single flag saying whether notifications are enabled.
 */
package veldalin.nambaone.wallet.domain.notification.model

data class NotificationSettings(
    val isEnabled: Boolean
)
