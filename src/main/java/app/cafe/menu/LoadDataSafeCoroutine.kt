/*
 * Runs the first load inside its own coroutine scope, so a failure in either parallel request
 * surfaces here and is rendered as an error state instead of propagating.
 */
package app.cafe.menu

import kotlinx.coroutines.coroutineScope
import ui.paging.ErrorState

suspend fun OrderFoodHistoryPresenter.LoadDataSafeCoroutine(presenter: OrderFoodHistoryPresenter, refresh: Boolean) {
    try {
        coroutineScope {
            LoadDataCoroutine(this, presenter, refresh)
        }
    } catch (e: Throwable) {
        val currentView = presenter.view
        val orderFoodHistoryFragment = if (currentView != null) currentView as OrderFoodHistoryFragment else null
        if (orderFoodHistoryFragment != null) {
            orderFoodHistoryFragment.renderState(ErrorState(e))
        }
    }
}
