/*
 * Builds a SplashPresenter for Koin; it is the widest definition here. It pulls the Android
 * context, the shop, order, tenant and profile repositories, the TAXI_SCOPE PreferencesHelper and
 * four mappers from the calling scope. Every get runs each time Koin invokes this lambda, and a
 * missing definition for any one of them aborts the whole construction.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.AcceptProfileToProfileMapper
import kg.nambaway.client.data.storage.mappers.ClientProfileToProfileMapper
import kg.nambaway.client.data.storage.mappers.TenantCityToCityMapper
import kg.nambaway.client.data.storage.mappers.tenant.ReferralItemToReferralMapper
import kg.nambaway.client.ui.splash.SplashPresenter

val SplashPresenterDefinition = fun Scope.(
        params: ParametersHolder
): SplashPresenter {
    val context = this.androidContext()
    val shopRepository = get<ShopRepository>()
    val orderRepository = get<OrderRepository>()
    val tenantRepository = get<TenantRepository>()
    val profileRepository = get<ProfileRepository>()
    // This uses the same TAXI_SCOPE qualifier as the settings definition, so both look up the same
    // named PreferencesHelper definition rather than the unqualified one.
    val preferencesHelper = get<PreferencesHelper>(named("TAXI_SCOPE"))
    val tenantCityMapper = get<TenantCityToCityMapper>()
    val clientProfileMapper = get<ClientProfileToProfileMapper>()
    val tenantReferralMapper = get<ReferralItemToReferralMapper>()
    val acceptProfileMapper = get<AcceptProfileToProfileMapper>()

    // The ten arguments are positional and go in the order they were resolved above, which must
    // track the constructor's parameter list.
    return SplashPresenter(
            context,
            shopRepository,
            orderRepository,
            tenantRepository,
            profileRepository,
            preferencesHelper,
            tenantCityMapper,
            clientProfileMapper,
            tenantReferralMapper,
            acceptProfileMapper
    )
}
