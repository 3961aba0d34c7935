/*
 * Two payload kinds, CUSTOMER and MERCHANT, which Gson parses from strings of the same name.
 */
package veldalin.nambaone.wallet.domain.payment.model

import com.google.gson.annotations.SerializedName

enum class EnumPaymentPayload {
    @SerializedName("CUSTOMER")
    CUSTOMER,
    @SerializedName("MERCHANT")
    MERCHANT
}
