/*
 * Payee data for a transfer, where comment is declared non-null while amount may be absent.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class TransferPayeeResponse(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("amount")
    val amount: Amount?,
)
