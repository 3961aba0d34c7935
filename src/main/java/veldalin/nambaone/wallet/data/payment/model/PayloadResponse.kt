package veldalin.nambaone.wallet.data.payment.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * A payload as returned by payment-details; PayloadEntityTypeAdapter picks the subclass from
 * "type" (CustomerPayloadResponse or PaymentPayloadResponse).
 */
abstract class PayloadResponse {
    @SerializedName("type")
    val type: PaymentPayloadType = PaymentPayloadType.CUSTOMER_PAYLOAD

    @SerializedName("guid")
    val guid: String = ""

    @SerializedName("comment")
    val comment: String? = null

    @SerializedName("token")
    val token: String = ""

    @SerializedName("walletGuid")
    val walletGuid: String = ""

    @SerializedName("expiresAt")
    val expiresAt: ZonedDateTime? = null

    @SerializedName("createdAt")
    val createdAt: ZonedDateTime? = null
}
