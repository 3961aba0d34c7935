/*
 * Builds an AddressProviderSelectionPresenter for Koin from the Android context and the shop
 * repository, both resolved in the calling scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.address_provider_selection.AddressProviderSelectionPresenter

val AddressProviderSelectionPresenterDefinition = fun Scope.(
        params: ParametersHolder
): AddressProviderSelectionPresenter {
    val context = this.androidContext()
    val shopRepository = get<ShopRepository>()

    // The context comes first, matching the constructor's parameter order.
    return AddressProviderSelectionPresenter(
            context,
            shopRepository
    )
}
