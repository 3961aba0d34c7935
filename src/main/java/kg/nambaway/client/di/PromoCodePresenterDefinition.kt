package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.dialog.promocode.PromoCodePresenter

/**
 * Two lookups by type follow the value built from this receiver.
 */
internal val PromoCodePresenterDefinition: b.(a) -> PromoCodePresenter = {
  PromoCodePresenter(e0.b.a.j0.a.a.a.c(this), get(), get())
}
