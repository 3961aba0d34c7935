package app.agent

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus

/**
 * Flow collector which observes agent status updates
 * @see ProfilePresenter.agentStatus
 */
class AgentStatusCollector(private val presenter: ProfilePresenter) : FlowCollector<AgentStatus> {
    /**
     * Each emission overwrites presenter.agentStatus, so only the latest status is kept.
     */
    override suspend fun emit(value: AgentStatus) {
        presenter.agentStatus = value
    }
}
