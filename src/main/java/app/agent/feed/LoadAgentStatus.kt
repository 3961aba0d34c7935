/*
 * Runs the loading-with-progress step inside its own coroutineScope, which returns only once any
 * children it starts have finished.
 */
package app.agent.feed

import kotlinx.coroutines.coroutineScope

internal class LoadAgentStatus(private val presenter: AgentFeedPresenter) {
    suspend operator fun invoke() = coroutineScope {
        LoadAgentStatusWithLoading(presenter)()
    }
}
