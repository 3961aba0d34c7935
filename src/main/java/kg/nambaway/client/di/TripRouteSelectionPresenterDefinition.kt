/*
 * Builds a TripRouteSelectionPresenter for Koin from the Android context and the profile, order
 * and shop repositories resolved in the calling scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.trip_route_selection.TripRouteSelectionPresenter

val TripRouteSelectionPresenterDefinition = fun Scope.(
        params: ParametersHolder
): TripRouteSelectionPresenter {
    val context = this.androidContext()
    val profileRepository = get<ProfileRepository>()
    val orderRepository = get<OrderRepository>()
    val shopRepository = get<ShopRepository>()

    // The repositories are passed positionally, profile then order then shop, so this list must be
    // updated whenever the constructor's order changes.
    return TripRouteSelectionPresenter(
            context,
            profileRepository,
            orderRepository,
            shopRepository
    )
}
