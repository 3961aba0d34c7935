package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.dialog.wishes.OrderWishesPresenter

/**
 * The first argument comes from c(this) on the receiver, not from get().
 */
internal val OrderWishesPresenterDefinition: b.(a) -> OrderWishesPresenter = {
  OrderWishesPresenter(e0.b.a.j0.a.a.a.c(this), get(), get())
}
