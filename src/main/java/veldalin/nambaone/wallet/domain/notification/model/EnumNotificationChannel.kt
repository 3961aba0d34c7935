/*
 * Delivery channels for a notification; Gson reads each constant from the JSON string of the same
 * name.
 */
package veldalin.nambaone.wallet.domain.notification.model

import com.google.gson.annotations.SerializedName

enum class EnumNotificationChannel {
    @SerializedName("PUSH")
    PUSH,
    @SerializedName("EMAIL")
    EMAIL
}
