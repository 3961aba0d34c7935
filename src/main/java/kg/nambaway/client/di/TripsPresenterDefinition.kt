/*
 * Builds a TripsPresenter for Koin from the Android context and the profile repository taken from
 * the calling scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.trips.TripsPresenter

val TripsPresenterDefinition = fun Scope.(
        params: ParametersHolder
): TripsPresenter {
    val context = this.androidContext()
    val profileRepository = get<ProfileRepository>()

    // The argument order follows the constructor.
    return TripsPresenter(
            context,
            profileRepository
    )
}
