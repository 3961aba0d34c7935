package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.Scope
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.trip_route_selection.TripRouteSelectionPresenter

/**
 * Three repositories plus the context from c(this).
 */
val TripRouteSelectionPresenterDefinition = fun Scope.(
        params: a
): TripRouteSelectionPresenter {
    val context = e0.b.a.j0.a.a.a.c(this)
    val profileRepository = get<ProfileRepository>()
    val orderRepository = get<OrderRepository>()
    val shopRepository = get<ShopRepository>()

    // Argument order must match the constructor: context, profile repository, order repository,
    // then shop repository.
    return TripRouteSelectionPresenter(
            context,
            profileRepository,
            orderRepository,
            shopRepository
    )
}
