/*
 * Fetches services for the presenter's category and publishes them. A refresh shows the retry
 * state and calls refreshServices, while any other load shows the empty state and calls
 * loadNextServices. The list is then read back from the in-memory gateway and assigned to
 * presenter.services, which triggers rendering.
 */
package app.spp.insets.actionbar

import app.spp.gateway.SppInMemoryGateway
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.RetryState
import timber.log.Timber

class SppLoadJob(
    private val refresh: Boolean,
    private val presenter: SppListPresenter,
) {
    suspend fun run() {
        // Any failure in this step logs, shows the error state and ends the job, so services are
        // never fetched after a failed region update.
        try {
            if (refresh) {
                (presenter.view as InsetsFragment?)?.renderState(RetryState)
                presenter.serviceInteractor.refreshServices(presenter.categoryId, null)
            } else {
                (presenter.view as InsetsFragment?)?.renderState(EmptyState)
                presenter.serviceInteractor.loadNextServices(presenter.categoryId, null)
            }
        } catch (ex: Throwable) {
            Timber.e(ex, "Failed to load services")
            (presenter.view as InsetsFragment?)?.renderState(ErrorState(ex))
            return
        }

        try {
            // A null result ends the job without a message and leaves the current services in
            // place.
            val res = (presenter.serviceInteractor.localGateway as SppInMemoryGateway).getServices(
            presenter.categoryId
            ) ?: return

            presenter.services = res.toMutableList()
        } catch (ex: Throwable) {
            Timber.e(ex, "Failed to load services")
        }
    }
}
