/*
 * Builds a ShopRootPresenter for Koin from the Android context, the shop, order, profile and
 * tenant repositories, and a ProviderAddressToAddressMapper. All of them are resolved in the
 * calling scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import kg.nambaway.client.ui.shop.ShopRootPresenter

val ShopRootPresenterDefinition = fun Scope.(
        params: ParametersHolder
): ShopRootPresenter {
    val context = this.androidContext()
    val shopRepository = get<ShopRepository>()
    val orderRepository = get<OrderRepository>()
    val profileRepository = get<ProfileRepository>()
    val tenantRepository = get<TenantRepository>()
    val providerAddressMapper = get<ProviderAddressToAddressMapper>()

    // The repositories go in shop, order, profile, tenant order, which differs from the checkout
    // definition's profile-first order. Each list must match its own presenter's constructor, so
    // one cannot be copied over the other.
    return ShopRootPresenter(
            context,
            shopRepository,
            orderRepository,
            profileRepository,
            tenantRepository,
            providerAddressMapper
    )
}
