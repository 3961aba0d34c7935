/*
 * Asks the agent interactor to load the agent status; LoadAgentStatusWithLoading calls it on the
 * IO dispatcher.
 */
package app.agent.feed

internal class AgentStatusLoader(private val presenter: AgentFeedPresenter) {
    suspend operator fun invoke() {
        presenter.agentInteractor.loadAgentStatus()
    }
}
