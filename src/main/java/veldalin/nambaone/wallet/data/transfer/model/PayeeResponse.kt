/*
 * Holds a payee's phone number, optional name parts and an optional flag saying whether they can
 * receive transfers.
 */
package veldalin.nambaone.wallet.data.transfer.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class PayeeResponse(
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("canReceiveTransfers")
    val canReceiveTransfers: Boolean?,
) {

    /**
     * Joins the name parts in the order last, first, middle, with one space between each. For
     * example, Lee, Ann and Marie give "Lee Ann Marie".
     */
    fun fullName(): String {
        return "$lastName $firstName $middleName"
    }
}
