package veldalin.nambaone.wallet.data.notification.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime
import veldalin.nambaone.wallet.domain.notification.model.Notification
import veldalin.nambaone.wallet.domain.notification.model.NotificationInfo

/** A notification as sent by the server; any field but the id may be missing. */
data class NotificationResponse(
    @SerializedName("guid")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("customerGuid")
    val customerGuid: String?,
    @SerializedName("isRead")
    val isRead: Boolean?,
    @SerializedName("isSystem")
    val isSystem: Boolean?,
    @SerializedName("options")
    val options: NotificationInfo.Options?,
    @SerializedName("extra")
    val extra: NotificationInfo.Extra?,
    @SerializedName("info")
    val info: NotificationInfo?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?
) {
    /**
     * Missing texts become "", missing flags false and a missing time the current moment; the
     * emoji is the first code point of options.emoji (0 without one).
     */
    fun toDomain(): Notification = Notification(
        id = id,
        title = title.orEmpty(),
        description = description.orEmpty(),
        customerGuid = customerGuid.orEmpty(),
        isRead = isRead ?: false,
        isSystem = isSystem ?: false,
        emoji = options?.emoji?.takeIf { it.isNotEmpty() }?.codePointAt(0) ?: 0,
        extra = extra,
        info = info,
        createdAt = createdAt ?: ZonedDateTime.now()
    )
}
