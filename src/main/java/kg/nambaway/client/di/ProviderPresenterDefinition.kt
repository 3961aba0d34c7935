package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.shop.providers.ProviderPresenter

/**
 * One argument built from this receiver, then six lookups resolved by parameter type.
 */
internal val ProviderPresenterDefinition: b.(a) -> ProviderPresenter = {
  ProviderPresenter(
    e0.b.a.j0.a.a.a.c(this),
    get(),
    get(),
    get(),
    get(),
    get(),
    get()
  )
}
