/*
 * Clears one filter chip. For Amount, Period or Restaurant it nulls that filter's presenter
 * fields, calls applyFilter with the type and reloads history from the first page. Any other
 * filter type is ignored.
 */
package app.cafe.menu

import app.history.transaction.FilterItem
import app.history.transaction.FilterType

class ClearFilterHandler(
    private val fragment: OrderFoodHistoryFragment,
) : Function1<FilterItem, Unit> {
    override fun invoke(filter: FilterItem) {
        when (filter.type) {
            FilterType.Amount -> {
                val viewModel = fragment.presenter
                // Both bounds are nulled before applyFilter and loadHistory, so those calls run
                // after the range is gone.
                viewModel.fromAmount = null
                viewModel.toAmount = null
                viewModel.applyFilter(FilterType.Amount)
                viewModel.loadHistory(isFirstPage = true)
            }

            FilterType.Period -> {
                val viewModel = fragment.presenter
                viewModel.fromDate = null
                viewModel.toDate = null
                viewModel.applyFilter(FilterType.Period)
                viewModel.loadHistory(isFirstPage = true)
            }

            FilterType.Restaurant -> {
                val viewModel = fragment.presenter
                // The restaurant selection lives in the presenter's currency field, the same field
                // CafeSelectHandler writes.
                viewModel.currency = null
                viewModel.applyFilter(FilterType.Restaurant)
                viewModel.loadHistory(isFirstPage = true)
            }

            else -> {
            }
        }
    }
}
