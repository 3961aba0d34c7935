/*
 * Response holding an optional confirmPage string read from the JSON key confirmPage.
 */
package veldalin.nambaone.wallet.data.wallet.model

import com.google.gson.annotations.SerializedName

data class TopupConfirmResponse(
    @SerializedName("confirmPage")
    val confirmPage: String?
)
