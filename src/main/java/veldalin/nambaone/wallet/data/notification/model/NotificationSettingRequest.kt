package veldalin.nambaone.wallet.data.notification.model

import com.google.gson.annotations.SerializedName

/** Turns notifications on or off. */
data class NotificationSettingRequest(
    @SerializedName("isEnabled")
    val isEnabled: Boolean
)
