/*
 * Runs one search for the presenter's current query. After a 300 ms pause it shows RetryState,
 * refreshes the services and stores the in-memory result on the presenter, whose delegate pushes
 * it to the view. A cancelled run is dropped silently; other errors are logged and shown as
 * ErrorState.
 */
package app.spp.refresh

import app.spp.gateway.SppInMemoryGateway
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber
import ui.paging.ErrorState
import ui.paging.RetryState

class SearchJob(private val presenter: SearchPresenter) {
    suspend operator fun invoke() {
        try {
            // A job cancelled during this pause ends here, before any refresh is made.
            delay(300)
            (presenter.view as? SppSearchFragment)?.showState(RetryState)
            presenter.serviceInteractor.refreshServices(null, presenter.query)
            // A null result returns without touching the services, so the view stays in
            // RetryState.
            val services =
                (presenter.serviceInteractor.localGateway as SppInMemoryGateway).getServices(null) ?: return
            // Assigning services triggers ServicesObserver, which updates the list and shows
            // LoadingState.
            presenter.services = services.toList()
        } catch (e: CancellationException) {
            // a cancelled search is dropped without reporting
        } catch (e: Throwable) {
            Timber.e(e, "Failed to load operations")
            (presenter.view as? SppSearchFragment)?.showState(ErrorState(e))
        }
    }
}
