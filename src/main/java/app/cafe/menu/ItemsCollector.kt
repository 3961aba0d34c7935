/*
 * Copies each list emitted by the flow into the attached fragment's history adapter, replacing its
 * contents; with no view attached the emission is dropped.
 */
package app.cafe.menu

import app.food.cafe.FoodOrderItem
import kotlinx.coroutines.flow.FlowCollector

class ItemsCollector(private val presenter: OrderFoodHistoryPresenter) : FlowCollector<List<FoodOrderItem>> {
    override suspend fun emit(list: List<FoodOrderItem>) {
        val currentView = presenter.view
        val orderFoodHistoryFragment = if (currentView != null) currentView as OrderFoodHistoryFragment else null
        if (orderFoodHistoryFragment != null) {
            val adapter = orderFoodHistoryFragment.historyAdapter
            adapter.items.clear()
            adapter.items.addAll(list)
            // The whole list was swapped, so a full refresh is needed.
            adapter.notifyDataSetChanged()
        }
    }
}
