package app.spp.refresh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.RetryState

/**
 * When useSearch is true, it shows RetryState and calls refreshServices. Otherwise it shows
 * EmptyState and calls loadNextServices.
 */
suspend fun loadSppData(useSearch: Boolean, presenter: SearchPresenter) {
    try {
        // A cancellation during this 500 ms pause ends the load quietly.
        delay(500)
        if (useSearch) {
            (presenter.view as SppSearchFragment?)?.showState(RetryState)
            presenter.serviceInteractor.refreshServices(null, presenter.query)
        } else {
            (presenter.view as SppSearchFragment?)?.showState(EmptyState)
            presenter.serviceInteractor.loadNextServices(null, presenter.query)
        }

        // A null result returns early and leaves the previous services in place.
        presenter.services =
            presenter.serviceInteractor.localGateway.getServices(null)?.toMutableList() ?: return
    } catch (e: CancellationException) {
        // A cancelled load is dropped without any state change
    } catch (e: Throwable) {
        // Other failures are logged and shown as ErrorState.
        timber.log.Timber.e(e, "Failed to load services")
        (presenter.view as SppSearchFragment?)?.showState(ErrorState(e))
    }
}
