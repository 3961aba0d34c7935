package veldalin.nambaone.wallet.data.payment.model

import com.google.gson.annotations.SerializedName

/** Asks for the payload behind a payment link. */
data class PaymentDetailsRequest(
    @SerializedName("payloadGuid")
    val payloadGuid: String
)
