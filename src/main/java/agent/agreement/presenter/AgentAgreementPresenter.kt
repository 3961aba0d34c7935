/*
 * Drives the agent agreement screen: attaching a view starts collecting the interactor's status
 * flow into agentStatus through AgentStatusCollector, and the later actions read that cached
 * status. showSigningResult picks a dialog from the status, then requests an OTP. signContract
 * signs using contractId, so contractId has to be set before it is called. onAgreementClicked
 * saves the agreement stream as a file and shares it. Most view calls use safe casts to
 * AgentAgreementFragment or BaseFragment, so a view of another type skips them without error.
 */
package agent.agreement.presenter

import java.io.InputStream
import kotlinx.coroutines.launch
import app.agent.remote.AgentRemoteGateway
import agent.interactor.AgentInteractor
import veldalin.wallet.nambaone.R
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.ui.dialog2.showMessageDialog
import app.ui.util.ViewExtensionsKt.shareFile

class AgentAgreementPresenter(
    private val agentInteractor: AgentInteractor
) : BaseViewModel<AgentAgreementView>(),
    ViewPresenter<AgentAgreementView> {

    /**
     * Stays null until the status flow first emits, and while it is null showSigningResult shows
     * nothing and requests nothing.
     */
    internal var agentStatus by AgentStatusObservable(null)

    var contractId: String? = null

    override fun attachView(view: AgentAgreementView) {
        super.attachView(view)
        launch {
            agentInteractor
                .observeStatus()
                .collect(
                    AgentStatusCollector(this@AgentAgreementPresenter)
                )
        }
    }

    fun showSigningResult() {
        when (agentStatus?.canSignAgreement()) {
            true -> if (agentStatus?.isAgentAgreementSigned == true) view?.showMessageDialog(
                R.string.agent_agreement_success
            )
            false -> view?.showMessageDialog(R.string.agent_agreement_sign_error)
            null -> {}
        }
        // Only a status that allows signing reaches the OTP request, and this includes an unsigned
        // status that showed no dialog above.
        if (agentStatus?.canSignAgreement() != true) return
        launch {
            try {
                (view as? AgentAgreementFragment)?.showLoading(true)
                (agentInteractor.remoteGateway as AgentRemoteGateway).api.requestOtp()
                (view as? AgentAgreementFragment)?.showLoading(false)
                (view as? AgentAgreementFragment)?.startResendTimer()
            } catch (e: Exception) {
                (view as? AgentAgreementFragment)?.showLoading(false)
                (view as? BaseFragment)?.reportError(e)
            }
        }
    }

    fun onAgreementClicked(binaryStorage: InputStream) {
        launch {
            val agreementView = view ?: return@launch
            val agentAgreement = agentInteractor.fileGateway.saveReceipt("agent_agreement", binaryStorage)
            shareFile((agreementView as AgentAgreementFragment).requireContext(), agentAgreement)
        }
    }

    fun signContract() {
        launch {
            try {
                (view as? AgentAgreementFragment)?.showLoading(true)
                // If contractId is unset, the null assertion throws, the catch reports the error,
                // and finally still hides the loading indicator.
                agentInteractor.signAgreement(contractId!!)
                (view as? AgentAgreementFragment)?.openNextScreen()
            } catch (e: Exception) {
                (view as? BaseFragment)?.reportError(e)
            } finally {
                (view as? AgentAgreementFragment)?.showLoading(false)
            }
        }
    }
}
