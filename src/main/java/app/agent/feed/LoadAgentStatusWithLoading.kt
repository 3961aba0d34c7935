/*
 * Loads the agent status with the progress bar shown. It loads the status on the IO dispatcher,
 * then reads the profile to set the first step button. Any Exception is reported through the view
 * as a BaseFragment. The progress bar is hidden in finally, whether the load succeeds or fails.
 */
package app.agent.feed

import app.ui.focus.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.StateButton

internal class LoadAgentStatusWithLoading(private val presenter: AgentFeedPresenter) {
    suspend operator fun invoke() {
        // The finally block hides the progress bar on success, failure or cancellation alike.
        try {
            (presenter.view as AgentFeedFragment?)?.showLoading(true)
            // The interactor call is moved off the main thread; view updates resume on the
            // caller's dispatcher afterwards.
            withContext(Dispatchers.IO) {
                AgentStatusLoader(presenter)()
            }

            // A missing profile, or one not identified, leaves the first step unset.
            val isIdentified = presenter.userInteractor.getProfile()?.isIdentified == true
            (presenter.view as AgentFeedFragment?)?.let {
                it.requireView().findViewById<StateButton>(R.id.firstStepButton).setState(isIdentified)
            }

        } catch (e: Exception) {
            (presenter.view as BaseFragment?)?.reportError(e)
        } finally {
            (presenter.view as AgentFeedFragment?)?.showLoading(false)
        }
    }
}
