package app.di.modules

import food.order.status.OrderStatusPresenter
import org.koin.core.definition.Definition

/**
 * Returns a Koin definition that builds OrderStatusPresenter from one scope lookup with an
 * inferred type.
 */
fun OrderStatusPresenterDefinition(): Definition<OrderStatusPresenter> = {
    OrderStatusPresenter(get())
}
