/*
 * Writes every AgentStatus emitted by the flow into the presenter's agentStatus, replacing the
 * previous value.
 */
package agent.agreement.presenter

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus

internal class AgentStatusCollector(
    private val presenter: AgentAgreementPresenter
) : FlowCollector<AgentStatus> {
    override suspend fun emit(value: AgentStatus) {
        presenter.agentStatus = value
    }
}
