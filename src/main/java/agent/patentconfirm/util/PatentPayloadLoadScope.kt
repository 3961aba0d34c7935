package agent.patentconfirm.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PatentPayloadLoadScope(
    private val coroutineScope: CoroutineScope,
    private val presenter: PatentPayloadPresenter,
) {
    fun run() {
        try {
            // launch returns at once, so the finally block runs when the job starts, not when
            // load() ends.
            coroutineScope.launch {
                PatentPayloadProfileLoader(presenter).load()
            }
        } catch (e: Exception) {
            presenter.view?.reportError(e)
        } finally {
            presenter.view?.showLoading(false)
        }
    }
}
