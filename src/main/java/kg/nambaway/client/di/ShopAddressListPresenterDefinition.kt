/*
 * Builds a ShopAddressListPresenter for Koin from a Context and the profile, shop, tenant and
 * order repositories resolved in the calling scope. They are passed positionally in that order.
 */
package kg.nambaway.client.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.dialog.address_shop_selection.fragment.ShopAddressListPresenter

val ShopAddressListPresenterDefinition = fun Scope.(
        params: ParametersHolder
): ShopAddressListPresenter {
    // The context is fetched as an ordinary Context definition with get rather than through
    // androidContext(), so it is whatever Context the scope can resolve; if none is registered,
    // Koin throws here.
    val context = get<Context>()
    val profileRepository = get<ProfileRepository>()
    val shopRepository = get<ShopRepository>()
    val tenantRepository = get<TenantRepository>()
    val orderRepository = get<OrderRepository>()

    return ShopAddressListPresenter(
            context,
            profileRepository,
            shopRepository,
            tenantRepository,
            orderRepository
    )
}
