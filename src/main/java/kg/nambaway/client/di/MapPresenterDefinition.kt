package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.map.MapPresenter

/**
 * All five arguments resolve by type; constructor changes need matching get() calls here.
 */
internal val MapPresenterDefinition: b.(a) -> MapPresenter = {
  MapPresenter(get(), get(), get(), get(), get())
}
