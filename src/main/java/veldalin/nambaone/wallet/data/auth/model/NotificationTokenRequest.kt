/*
 * Request body that registers a push registration token; channel is sent as "FCM" unless the
 * caller overrides it.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class NotificationTokenRequest(
    @SerializedName("registrationToken") val registrationToken: String,
    @SerializedName("channel") val channel: String = "FCM"
)
