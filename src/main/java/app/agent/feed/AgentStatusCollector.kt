/*
 * Builds a collector that stores each emitted agent status on the presenter, so later emissions
 * overwrite earlier ones.
 */
package app.agent.feed

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus

fun agentStatusCollectorValue(presenter: AgentFeedPresenter): FlowCollector<AgentStatus> =
    object : FlowCollector<AgentStatus>
    {
        override suspend fun emit(value: AgentStatus)
        {
            presenter.agentStatus = value
        }
    }
