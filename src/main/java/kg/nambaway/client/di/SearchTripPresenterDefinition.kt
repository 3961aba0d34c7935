/*
 * Builds a SearchTripPresenter for Koin from the trip and profile repositories and a
 * TripItemToTripMapper, all resolved from the calling scope. Unlike most presenters here, it takes
 * no Android context.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.trip.TripRepository
import kg.nambaway.client.data.storage.mappers.trip.TripItemToTripMapper
import kg.nambaway.client.ui.trips.search.SearchTripPresenter

val SearchTripPresenterDefinition = fun Scope.(
        params: ParametersHolder
): SearchTripPresenter {
    val tripRepository = get<TripRepository>()
    val profileRepository = get<ProfileRepository>()
    // If no TripItemToTripMapper definition is registered, this get throws and the presenter is
    // never built.
    val tripItemMapper = get<TripItemToTripMapper>()

    return SearchTripPresenter(
            tripRepository,
            profileRepository,
            tripItemMapper
    )
}
