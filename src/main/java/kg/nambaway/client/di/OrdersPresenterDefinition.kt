package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.orders.OrdersPresenter

/**
 * First argument derived from the receiver, followed by three lookups resolved by type.
 */
internal val OrdersPresenterDefinition: b.(a) -> OrdersPresenter = {
  OrdersPresenter(e0.b.a.j0.a.a.a.c(this), get(), get(), get())
}
