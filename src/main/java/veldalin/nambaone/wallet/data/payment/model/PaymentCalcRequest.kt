package veldalin.nambaone.wallet.data.payment.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/** Asks the server to work out fee and total for paying [amount] from a wallet. */
data class PaymentCalcRequest(
    @SerializedName("payloadToken")
    val payloadToken: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("walletGuid")
    val walletGuid: String
)
