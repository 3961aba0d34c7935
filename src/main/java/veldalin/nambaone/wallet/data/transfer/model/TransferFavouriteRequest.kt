/*
 * Wraps a list of phone numbers under the single JSON key phoneNumberList.
 */
package veldalin.nambaone.wallet.data.transfer.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class TransferFavouriteRequest(
    @SerializedName("phoneNumberList")
    val phoneNumberList: List<PhoneNumber>
)
