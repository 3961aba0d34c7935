/*
 * Collects non-null users from the interactor's user flow into UserDataCollector and suspends
 * while the flow is active.
 */
package app.identify.scan.form

import kotlinx.coroutines.flow.filterNotNull

internal class ObserveUserTask(private val presenter: IdentifyFormPresenter) {
    suspend fun observe() {
        presenter.userInteractor.userFlow().filterNotNull()
            .collect(UserDataCollector(presenter))
    }
}
