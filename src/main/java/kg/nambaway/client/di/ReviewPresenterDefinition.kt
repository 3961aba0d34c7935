package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.dialog.review.ReviewPresenter

/**
 * Constructor order applies here: receiver-derived value first, two typed lookups after.
 */
internal val ReviewPresenterDefinition: b.(a) -> ReviewPresenter = {
  ReviewPresenter(e0.b.a.j0.a.a.a.c(this), get(), get())
}
