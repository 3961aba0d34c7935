/*
 * Forwards each emitted dish list to the preview fragment, which diffs it into its adapter.
 */
package app.food.order.preview

import app.food.cafe.OrderDish
import kotlinx.coroutines.flow.FlowCollector

internal class OrderItemsCollector(private val view: PreviewOrderContract) : FlowCollector<List<OrderDish>> {
    override suspend fun emit(value: List<OrderDish>) {
        (view as PreviewOrderFragment).showItems(value)
    }
}
