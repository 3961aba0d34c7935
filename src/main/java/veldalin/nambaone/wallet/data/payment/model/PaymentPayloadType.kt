package veldalin.nambaone.wallet.data.payment.model

import com.google.gson.annotations.SerializedName

/** The "type" of a payload response; the same wire values as EnumPaymentPayload. */
enum class PaymentPayloadType {
    @SerializedName("CUSTOMER") CUSTOMER_PAYLOAD,
    @SerializedName("MERCHANT") MERCHANT_PAYLOAD
}
