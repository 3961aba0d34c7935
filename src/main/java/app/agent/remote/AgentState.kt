/*
 * Keeps agent data in memory as two observable flows: the address list starts empty and the status
 * starts null until set.
 */
package app.agent.remote

import agent.interactor.AgentLocalGateway
import kotlinx.coroutines.flow.MutableStateFlow
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress

class AgentState : AgentLocalGateway {
    val patentAddresses: MutableStateFlow<List<PatentAddress>> = MutableStateFlow(listOf())
    val agentStatus: MutableStateFlow<AgentStatus?> = MutableStateFlow(null)
}
