/*
 * Builds a coroutine block that collects profile emissions into the presenter; null emissions are
 * skipped and leave the previous tier in place.
 */
package app.agent.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

fun profileJobValue(presenter: AgentFeedPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.userInteractor.profileFlow().filterNotNull().collect(profileCollectorValue(presenter))
}
