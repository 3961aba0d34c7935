/*
 * Launches the profile load as a child of the given scope. Any exception goes to the view, and
 * loading is always hidden afterwards.
 */
package agent.patentconfirm.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PatentPayloadLoadScope(
    private val coroutineScope: CoroutineScope,
    private val presenter: PatentPayloadPresenter,
) {
    fun run() {
        coroutineScope.launch {
            try {
                PatentPayloadProfileLoader(presenter).load()
            } catch (e: Exception) {
                presenter.view?.reportError(e)
            } finally {
                presenter.view?.showLoading(false)
            }
        }
    }
}
