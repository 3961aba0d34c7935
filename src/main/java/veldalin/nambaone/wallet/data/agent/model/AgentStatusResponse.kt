package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Agent status data.
 *
 * @param isAgentAgreementSigned Indicates if agent agreement is signed
 * @param lastPatent Last patent
 */
data class AgentStatusResponse(
    @SerializedName("isAgentAgreementSigned") val isAgentAgreementSigned: Boolean,
    @SerializedName("lastPatent") val lastPatent: PatentResponse?,
)
