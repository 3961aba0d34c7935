/*
 * coroutineScope makes load suspend until the launched profile load has completed.
 */
package agent.patentconfirm.util

import kotlinx.coroutines.coroutineScope

class PatentPayloadLoadCoroutine(private val presenter: PatentPayloadPresenter) {

    suspend fun load() {
        coroutineScope {
            PatentPayloadLoadScope(this, presenter).run()
        }
    }
}
