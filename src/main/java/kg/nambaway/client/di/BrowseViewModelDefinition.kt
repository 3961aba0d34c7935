package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.other.browse.BrowseViewModel

/**
 * Same shape as the presenters: a receiver-derived value, then two lookups by type.
 */
internal val BrowseViewModelDefinition: b.(a) -> BrowseViewModel = {
  BrowseViewModel(e0.b.a.j0.a.a.a.c(this), get(), get())
}
