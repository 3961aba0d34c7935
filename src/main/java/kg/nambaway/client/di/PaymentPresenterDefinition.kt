package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.payment.PaymentPresenter

/**
 * The fourth argument is looked up with a value built from "TAXI_SCOPE"; the other lookups use
 * type alone.
 */
internal val PaymentPresenterDefinition: b.(a) -> PaymentPresenter = {
  PaymentPresenter(e0.b.a.j0.a.a.a.c(this), get(), get(), get(e0.b.a.j0.a.a.a.E("TAXI_SCOPE")), get(), get())
}
