package app.di.modules

import food.order.status.OrderStatusPresenter
import org.koin.core.definition.Definition

/**
 * One dependency is resolved by type when Koin creates the presenter.
 */
fun FeedViewModelDefinition(): Definition<OrderStatusPresenter> = {
    OrderStatusPresenter(get())
}
