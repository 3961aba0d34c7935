/*
 * Response holding the bankCardId returned after attaching a bank card.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName

data class AttachBankCardResponse(
    @SerializedName("bankCardId")
    val bankCardId: String
)
