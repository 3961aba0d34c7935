package veldalin.nambaone.wallet.data.agent.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName

/**
 * Patent amount response data.
 *
 * @param agentPatentGuid Agent patent GUID
 * @param externalTotalAmount Patent total amount
 * @param externalPatentSum Patent sum
 * @param externalPolicySum Policy sum
 * @param externalPatentId External patent id
 * @param externalPolicyId External policy id
 * @param externalComment External comment
 * @param customerPin Customer PIN
 */
data class PatentAmountResponse(
    @SerializedName("agentPatentGuid") val agentPatentGuid: String,
    @SerializedName("externalTotalAmount") val externalTotalAmount: Amount?,
    @SerializedName("externalPatentSum") val externalPatentSum: Amount?,
    @SerializedName("externalPolicySum") val externalPolicySum: Amount?,
    @SerializedName("externalPatentId") val externalPatentId: String,
    @SerializedName("externalPolicyId") val externalPolicyId: String,
    @SerializedName("externalComment") val externalComment: String,
    @SerializedName("customerPin") val customerPin: String,
)
