package veldalin.nambaone.wallet.data.payment.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/** Confirms a merchant payment with the user's PIN, the payload token and the chosen method. */
data class PaymentConfirmRequest(
    @SerializedName("pin")
    val pin: String,
    @SerializedName("payloadToken")
    val payloadToken: String,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("comment")
    val comment: String?
)
