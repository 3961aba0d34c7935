/*
 * Runs the debounced address search for the fragment. It shows the progress state, waits one
 * second and queries the interactor. It then puts the raw query first in the list and passes the
 * list to the adapter.
 */
package app.ui.home.insets

import app.food.cafe.FoodAddress
import app.food.gateway.FoodInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class SearchAddressPresenter(
    private val foodInteractor: FoodInteractor
) : BaseViewModel<SearchAddressView>(), ViewPresenter<SearchAddressView> {

    /**
     * The fragment owns this job, and it cancels and replaces it on each text change.
     */
    var searchJob: Job? = null

    suspend fun search(query: String?) {
        try {
            view?.let { (it as SearchAddressFragment).showState(EmptyState) }
            // If the search is cancelled during this wait, it ends before any request is made.
            delay(1000L)
            // A null query is searched as an empty string. The returned list must be mutable for
            // the insert below, and the query row gets zero coordinates.
            val addresses = foodInteractor.searchAddress(query.orEmpty())
            // The typed query itself is offered as the first suggestion
            addresses.add(
                0, FoodAddress(
                    latitude = 0.0,
                    longitude = 0.0,
                    address = query ?: ""
                )
            )
            view?.let { (it as SearchAddressFragment).adapter.submitItems(addresses) }
            view?.let { (it as SearchAddressFragment).showState(LoadingState) }
        } catch (e: CancellationException) {
            timber.log.Timber.e(e)
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
            view?.let { (it as SearchAddressFragment).showState(ErrorState(e)) }
        }
    }
}
