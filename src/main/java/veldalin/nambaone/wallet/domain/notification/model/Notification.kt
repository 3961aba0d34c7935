/*
 * Notification record that keeps its own title and description next to optional info that
 * overrides them.
 */
package veldalin.nambaone.wallet.domain.notification.model

import org.threeten.bp.ZonedDateTime

class Notification(
    var id: String,
    var title: String,
    var description: String,
    var customerGuid: String,
    var isRead: Boolean,
    var isSystem: Boolean,
    var emoji: Int,
    var extra: NotificationInfo.Extra?,
    var info: NotificationInfo?,
    var createdAt: ZonedDateTime
) {
    /**
     * Both values are fixed at construction, so reassigning info, title or description later does
     * not change them; with info null they equal title and description.
     */
    val infoTitle: String = info?.title ?: title
    val infoDescription: String = info?.description ?: description
}
