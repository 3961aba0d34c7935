/*
 * Kinds of notification; each @SerializedName ties a constant to the identical JSON string, so
 * Gson parses it directly.
 */
package veldalin.nambaone.wallet.domain.notification.model

import com.google.gson.annotations.SerializedName

enum class EnumNotificationType {
    @SerializedName("BASIC")
    BASIC,
    @SerializedName("PAYMENT")
    PAYMENT,
    @SerializedName("ERROR")
    ERROR,
    @SerializedName("INFORMATIONAL")
    INFORMATIONAL
}
