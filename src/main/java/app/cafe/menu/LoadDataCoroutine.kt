/*
 * Runs the first load of the history screen. It renders a retry state on refresh or an empty state
 * otherwise, then fetches filters and orders concurrently in the given scope, stores the filter on
 * the presenter and finally renders the loading state.
 */
package app.cafe.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ui.paging.EmptyState
import ui.paging.LoadingState
import ui.paging.RetryState
import ui.paging.UiState

suspend fun OrderFoodHistoryPresenter.LoadDataCoroutine(
    coroutineScope: CoroutineScope,
    presenter: OrderFoodHistoryPresenter,
    refresh: Boolean
) {
    val state: UiState
    if (refresh) {
        state = RetryState
    } else {
        state = EmptyState
    }
    val currentView = presenter.view
    val orderFoodHistoryFragment = if (currentView != null) currentView as OrderFoodHistoryFragment else null
    if (orderFoodHistoryFragment != null) {
        orderFoodHistoryFragment.renderState(state)
    }
    // Both requests run in parallel
    val history = coroutineScope.async { LoadFiltersCoroutine(presenter)() }
    val history1 = coroutineScope.async { LoadOrdersCoroutine(presenter)() }
    // If either request fails, await rethrows, the last render is skipped, and the enclosing
    // coroutineScope cancels the sibling request.
    presenter.historyFilter = history.await()
    history1.await()
    val currentView2 = presenter.view
    val orderFoodHistoryFragment2 = if (currentView2 != null) currentView2 as OrderFoodHistoryFragment else null
    if (orderFoodHistoryFragment2 != null) {
        orderFoodHistoryFragment2.renderState(LoadingState)
    }
}
