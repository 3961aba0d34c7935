package veldalin.nambaone.wallet.data.notification.model

import com.google.gson.annotations.SerializedName

/** Ids of the notifications to mark read or delete. */
data class NotificationRequest(
    @SerializedName("notificationIds")
    val notificationIds: List<String>
)
