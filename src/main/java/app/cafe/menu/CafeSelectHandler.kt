/*
 * Stores the picked cafe id (null clears it) as the presenter's currency, refreshes the Restaurant
 * filter and reloads history from page one.
 */
package app.cafe.menu

import app.history.transaction.FilterType

class CafeSelectHandler(
    private val fragment: OrderFoodHistoryFragment,
) : Function1<String?, Unit> {
    override fun invoke(cafeId: String?) {
        val viewModel = fragment.presenter
        viewModel.currency = cafeId
        viewModel.applyFilter(FilterType.Restaurant)
        viewModel.loadHistory(isFirstPage = true)
    }
}
