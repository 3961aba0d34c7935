package app.agent.feed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects until the flow completes or the launching scope is cancelled.
 */
fun profileJobValue(presenter: AgentFeedPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.userInteractor.profileFlow().collect(profileCollectorValue(presenter))
}
