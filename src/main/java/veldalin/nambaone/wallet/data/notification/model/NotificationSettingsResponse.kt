package veldalin.nambaone.wallet.data.notification.model

import com.google.gson.annotations.SerializedName

/** Notification preferences; isEnabled is null when the server leaves it out. */
data class NotificationSettingsResponse(
    @SerializedName("isEnabled")
    val isEnabled: Boolean?
)
