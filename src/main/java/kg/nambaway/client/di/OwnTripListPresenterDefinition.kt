package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.trips.own_trips.OwnTripListPresenter

/**
 * Every dependency comes from get(); nothing is derived from the receiver.
 */
internal val OwnTripListPresenterDefinition: b.(a) -> OwnTripListPresenter = {
  OwnTripListPresenter(get(), get(), get())
}
