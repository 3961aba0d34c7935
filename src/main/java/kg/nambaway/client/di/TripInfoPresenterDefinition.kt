/*
 * Builds a TripInfoPresenter for Koin from the Android context, the profile and trip repositories
 * and two trip mappers, a SegmentItemToSegmentMapper and a TripInfoToTripMapper. All of them are
 * resolved from the calling scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.trip.TripRepository
import kg.nambaway.client.data.storage.mappers.trip.SegmentItemToSegmentMapper
import kg.nambaway.client.data.storage.mappers.trip.TripInfoToTripMapper
import kg.nambaway.client.ui.trips.info.TripInfoPresenter

val TripInfoPresenterDefinition = fun Scope.(
        params: ParametersHolder
): TripInfoPresenter {
    val context = this.androidContext()
    val profileRepository = get<ProfileRepository>()
    val tripRepository = get<TripRepository>()
    val segmentMapper = get<SegmentItemToSegmentMapper>()
    val infoMapper = get<TripInfoToTripMapper>()

    // The arguments are positional: the segment mapper precedes the info mapper, matching the
    // constructor.
    return TripInfoPresenter(
            context,
            profileRepository,
            tripRepository,
            segmentMapper,
            infoMapper
    )
}
