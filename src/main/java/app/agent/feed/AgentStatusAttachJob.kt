/*
 * Builds a coroutine block that collects agent status emissions into the presenter.
 */
package app.agent.feed

import kotlinx.coroutines.CoroutineScope

fun agentStatusJobValue(presenter: AgentFeedPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.agentInteractor.observeStatus().collect(agentStatusCollectorValue(presenter))
}
