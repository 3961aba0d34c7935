/*
 * Payment categories that Gson reads from same-named JSON strings, including an explicit NONE
 * value.
 */
package veldalin.nambaone.wallet.domain.payment.model

import com.google.gson.annotations.SerializedName

enum class EnumPaymentCategory {
    @SerializedName("QR")
    QR,
    @SerializedName("FOOD")
    FOOD,
    @SerializedName("UTILITY")
    UTILITY,
    @SerializedName("NONE")
    NONE
}
