package agent.di.process.ui

import app.analytics.tracker.AnalyticsTracker
import app.bankcard.gateway.BankCardInteractor
import app.ui.focus.BaseView
import app.ui.focus.BaseViewModel

/** View of the first screen of the agent flow. */
interface AgentProcessView : BaseView

/**
 * Presenter of the first screen of the agent flow (see AgentContainerFragment): it records that the
 * flow was opened and that the user went on to the agent steps.
 */
class AgentProcessViewModel(
    val analyticsService: AnalyticsTracker,
    val bankCardInteractor: BankCardInteractor,
) : BaseViewModel<AgentProcessView>() {

    override fun attachView(view: AgentProcessView) {
        super.attachView(view)
        analyticsService.trackEvent("agent_process_open")
    }

    fun onBecomeAgentClicked() {
        analyticsService.trackEvent("agent_process_become_agent_click")
    }
}
