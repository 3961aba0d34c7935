/*
 * Request body sending a bank card's new name as newName.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName

data class ChangeBankCardNameRequest(
    @SerializedName("newName")
    val newName: String
)
