package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Agent agreement request data.
 *
 * @param otp One-time password
 * @param agentAgreement True if agent signs agreement
 * */
data class AgentAgreementRequest(
    @SerializedName("otp") val otp: String,
    @SerializedName("agentAgreement") val agentAgreement: Boolean
)
