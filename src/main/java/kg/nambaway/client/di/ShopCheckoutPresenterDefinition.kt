/*
 * Builds a ShopCheckoutPresenter for Koin from the Android context, the profile, order, shop and
 * tenant repositories, a PreferencesHelper and a ProviderAddressToAddressMapper. All of them are
 * resolved from the calling scope and passed positionally in that order.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import kg.nambaway.client.ui.shop.checkout.ShopCheckoutPresenter

val ShopCheckoutPresenterDefinition = fun Scope.(
        params: ParametersHolder
): ShopCheckoutPresenter {
    val context = this.androidContext()
    val profileRepository = get<ProfileRepository>()
    val orderRepository = get<OrderRepository>()
    val shopRepository = get<ShopRepository>()
    val tenantRepository = get<TenantRepository>()
    // No qualifier is given here, so this resolves the unqualified PreferencesHelper definition.
    // It is not the TAXI_SCOPE definition that the settings and splash definitions request by
    // name.
    val preferencesHelper = get<PreferencesHelper>()
    val providerAddressMapper = get<ProviderAddressToAddressMapper>()

    return ShopCheckoutPresenter(
            context,
            profileRepository,
            orderRepository,
            shopRepository,
            tenantRepository,
            preferencesHelper,
            providerAddressMapper
    )
}
