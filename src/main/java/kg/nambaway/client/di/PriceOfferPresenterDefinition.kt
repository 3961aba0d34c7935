package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.dialog.price_offer.PriceOfferPresenter

/**
 * Only two lookups by type; the lambda parameter goes unused.
 */
internal val PriceOfferPresenterDefinition: b.(a) -> PriceOfferPresenter = {
  PriceOfferPresenter(get(), get())
}
