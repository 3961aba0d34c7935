/*
 * Coordinates agent data between a local state holder and a remote gateway. Loads fetch from the
 * remote side and write into the holder's mutable values, and reads come from those values. Patent
 * PDFs are cached on disk through the file gateway. Every method casts the injected interfaces to
 * concrete classes, so any other implementation fails with ClassCastException. Status observers
 * receive nothing until loadAgentStatus has stored a value.
 */
package agent.interactor

import app.agent.remote.AgentState as AgentLocalGatewayImpl
import app.agent.remote.AgentRemoteGateway as AgentRemoteGatewayImpl
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.io.File
import veldalin.nambaone.wallet.data.agent.model.AgentAgreementRequest
import veldalin.nambaone.wallet.data.agent.model.IssuePatentRequest
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress
import veldalin.nambaone.wallet.domain.agent.model.PatentAmount
import veldalin.nambaone.wallet.domain.shared.model.FileGateway

class AgentInteractor(
    private val localGateway: AgentLocalGateway,
    val remoteGateway: AgentRemoteGateway,
    val fileGateway: FileGateway,
    val sharedPreferences: SharedPreferences,
) {
    /**
     * filterNotNull drops null values, so collectors wait until a status has been stored.
     */
    fun observeStatus(): Flow<AgentStatus> = (localGateway as AgentLocalGatewayImpl).agentStatus.asStateFlow().filterNotNull()

    suspend fun getOrLoadPatentAddress(): List<PatentAddress> {
        val cached = (localGateway as AgentLocalGatewayImpl).patentAddresses.value
        // An empty cached list counts as not loaded, so an empty server reply leads to a fresh
        // fetch on every call.
        return if (cached.isNotEmpty()) cached
        else {
            val fetched = (remoteGateway as AgentRemoteGatewayImpl).getPatentAddresses()
            (localGateway as AgentLocalGatewayImpl).patentAddresses.value = fetched
            fetched
        }
    }
    suspend fun loadAgentStatus() {
        val local = localGateway as AgentLocalGatewayImpl
        // If the remote call throws, the stored status keeps its previous value.
        val status = (remoteGateway as AgentRemoteGatewayImpl).getAgentStatus()
        local.agentStatus.value = status
    }
    suspend fun issuePatent(patentId: String) {
        (remoteGateway as AgentRemoteGatewayImpl).api.issueVoluntaryPatent(IssuePatentRequest(patentId))
    }
    suspend fun signAgreement(agreementId: String) {
        (remoteGateway as AgentRemoteGatewayImpl).api.verifyOtp(
            AgentAgreementRequest(
                agreementId,
                true
            )
        )
    }
    // Callers pass the email, the work address, the days, the district and the activity code; the
    // gateway takes the district and activity first.
    suspend fun fetchPatentAmount(patentNumber: String, transactionId: String, amount: Int, payer: String, payee: String): PatentAmount =
        (remoteGateway as AgentRemoteGatewayImpl).calculatePatentAmount(payer, payee, amount, transactionId, patentNumber)

    suspend fun getPatentPdf(receiptId: String): File {
        // A stored file is returned without any network call; otherwise the downloaded stream is
        // saved and the file from saveReceipt is returned.
        return fileGateway.getReceipt(receiptId) ?: run {
            val stream = (remoteGateway as AgentRemoteGatewayImpl).getPatentPdf(receiptId)
            fileGateway.saveReceipt(receiptId, stream)
        }
    }
}
