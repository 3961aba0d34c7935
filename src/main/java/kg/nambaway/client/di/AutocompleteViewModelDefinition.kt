package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteViewModel

/**
 * Each get() takes its type from the matching constructor parameter, so arguments must follow
 * constructor order.
 */
internal val AutocompleteViewModelDefinition: b.(a) -> AutocompleteViewModel = {
  AutocompleteViewModel(e0.b.a.j0.a.a.a.c(this), get(), get(), get(), get())
}
