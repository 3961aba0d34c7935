package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Patent addresses data.
 *
 * @param parent Parent.
 * @param children Children
 * @param amount Amount.
 */
class PatentAddressesResponse(
    @SerializedName("parent") val parent: List<PatentDistrictResponse>,
    @SerializedName("child") val children: List<PatentDistrictResponse>,
    @SerializedName("amount") val amount: Int,
)
