/*
 * Pairs the agreement state with the latest patent; signing requires an active patent.
 */
package veldalin.nambaone.wallet.domain.agent.model

data class AgentStatus(
  val isAgentAgreementSigned: Boolean,
  val lastPatent: Patent?,
) {
  fun canSignAgreement(): Boolean = lastPatent?.isActive == true
}
