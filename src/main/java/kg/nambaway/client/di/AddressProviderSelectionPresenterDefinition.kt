package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.Scope
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.address_provider_selection.AddressProviderSelectionPresenter

/**
 * Context from c(this) plus the shop repository only.
 */
val AddressProviderSelectionPresenterDefinition = fun Scope.(
        params: a
): AddressProviderSelectionPresenter {
    val context = e0.b.a.j0.a.a.a.c(this)
    val shopRepository = get<ShopRepository>()

    // Context comes first, matching the constructor.
    return AddressProviderSelectionPresenter(
            context,
            shopRepository
    )
}
