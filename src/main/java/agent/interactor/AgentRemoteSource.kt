/*
 * Adds suspend backend calls for agent patents, statuses and addresses to those of
 * AgentRemoteGateway; each returns its result once the call completes.
 */
package agent.interactor

import veldalin.nambaone.wallet.domain.agent.model.AgentStatus
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress
import veldalin.nambaone.wallet.domain.agent.model.PatentAddressActivity
import veldalin.nambaone.wallet.domain.agent.model.PatentAmount
import java.io.InputStream

/**
 * The agent calls served by the backend (app.agent.remote.AgentRemoteGateway implements them).
 */
interface AgentRemoteSource : AgentRemoteGateway {
    /**
     * Returns the patent document as a stream that the caller reads.
     */
    suspend fun getPatentPdf(agentPatentGuid: String): InputStream

    suspend fun calculatePatentAmount(
        districtId: String,
        activityTypeCode: String,
        dateSize: Int,
        address: String,
        email: String,
    ): PatentAmount

    /**
     * Lists the activities under the given parentCode.
     */
    suspend fun getAddressActivities(parentCode: String): List<PatentAddressActivity>

    suspend fun getAgentStatus(): AgentStatus

    suspend fun getPatentAddresses(): List<PatentAddress>
}
