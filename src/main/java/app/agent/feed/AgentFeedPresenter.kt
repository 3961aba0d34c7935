/*
 * Presenter for the agent feed that holds the wallet tier and the agent status. When a view is
 * attached it launches two jobs built from agentStatusJobValue and profileJobValue.
 * loadAgentStatus runs LoadAgentStatus, which shows progress while it loads. Each assignment to
 * agentStatus goes through AgentStatusObserver, which updates the step buttons.
 */
package app.agent.feed

import agent.interactor.AgentInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import user.interactor.UserInteractor

class AgentFeedPresenter(
    internal val userInteractor: UserInteractor,
    internal val agentInteractor: AgentInteractor
) : BaseViewModel<AgentFeedView>(), ViewPresenter<AgentFeedView> {

    /**
     * Starts as Guest until something else assigns it.
     */
    internal var walletTier: WalletTier = WalletTier.Guest
    internal var agentStatus by AgentStatusObserver(this)

    override fun attachView(view: AgentFeedView) {
        super.attachView(view)
        // The jobs are launched only after the base attach call has run.
        launch(block = agentStatusJobValue(this@AgentFeedPresenter))
        launch(block = profileJobValue(this@AgentFeedPresenter))
    }

    /** Loads the agent status, showing the progress bar meanwhile. */
    fun loadAgentStatus() {
        // Goes through LoadAgentStatus, so progress is shown and errors are reported to the view.
        launch { LoadAgentStatus(this@AgentFeedPresenter)() }
    }
}
