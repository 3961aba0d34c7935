package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.own_addresses.OwnAddressPresenter

/**
 * Adding a constructor parameter without a matching get() here fails to compile.
 */
internal val OwnAddressPresenterDefinition: b.(a) -> OwnAddressPresenter = {
  OwnAddressPresenter(e0.b.a.j0.a.a.a.c(this), get(), get())
}
