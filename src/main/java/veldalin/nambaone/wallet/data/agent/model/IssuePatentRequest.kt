package veldalin.nambaone.wallet.data.agent.model

/**
 * Issue patent request data.
 *
 * @param agentPatentGuid Agent patent GUID
 */
data class IssuePatentRequest(
    val agentPatentGuid: String,
)
