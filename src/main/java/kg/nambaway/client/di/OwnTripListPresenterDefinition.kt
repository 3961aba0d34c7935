/*
 * Koin definition that creates an OwnTripListPresenter from three dependencies, which get()
 * resolves by the expected constructor types.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.trips.own_trips.OwnTripListPresenter

internal val OwnTripListPresenterDefinition: Scope.(ParametersHolder) -> OwnTripListPresenter = {
  OwnTripListPresenter(get(), get(), get())
}
