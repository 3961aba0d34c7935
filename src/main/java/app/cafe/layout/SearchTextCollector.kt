/*
 * Filters the loaded cafes as search text arrives, restarting the search for each new text so only
 * the latest text's results reach the adapter. Failures other than cancellation are logged and
 * reported.
 */
package app.cafe.layout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.paging.LoadingState
import ui.paging.RetryState

class SearchTextCollector(private val presenter: CafeFragment) : FlowCollector<String> {
    /**
     * Job for the most recent text; it is cancelled when the next text is emitted.
     */
    private var searchJob: Job? = null
    override suspend fun emit(searchText: String) {
        searchJob?.cancel()
        searchJob = presenter.presenter.launch {
            try {
                // coroutineScope makes a failure in the async filter surface here, where the catch
                // below handles it.
                coroutineScope {

                    presenter.presenter.view?.showState(RetryState)
                    // filters the loaded cafes off the calling dispatcher
                    val items = async(kotlinx.coroutines.Dispatchers.IO) {
                        if (searchText.isEmpty())
                            presenter.presenter.items
                        else
                            presenter.presenter.items.filter {
                                // Case-sensitive substring match, so "piz" does not match the
                                // title "Pizza".
                                it.special.contains(searchText) || it.title.contains(searchText)
                            }
                    }
                    presenter.presenter.view?.let { cafeView ->
                        (cafeView as CafeFragment).adapter.showItems(items.await())
                    }
                    presenter.presenter.view?.showState(LoadingState)
                }
            } catch (e: Throwable) {
                // Rethrown so that a job cancelled by a newer search ends quietly without calling
                // reportError.
                if (e is CancellationException) throw e
                // Any failure other than cancellation, including one from the filter, is logged and reported to the view
                // rather than propagated.
                timber.log.Timber.e(e)
                presenter.presenter.view?.reportError(e)
            }
        }
    }
}
