/*
 * Request body for attaching a bank card; details defaults to null, and Gson omits null fields by
 * default.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider

data class AttachBankCardRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("pspProvider")
    val pspProvider: EnumPspProvider,
    @SerializedName("details")
    val details: String ? = null
)
