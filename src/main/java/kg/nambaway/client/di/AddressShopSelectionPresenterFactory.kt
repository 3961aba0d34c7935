package kg.nambaway.client.di

import android.content.Context
import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.address_shop_selection.AddressShopSelectionPresenter

/**
 * Stateless object, so one instance serves every lookup of this presenter.
 */
object AddressShopSelectionPresenterFactory : (b, a) -> AddressShopSelectionPresenter {
    override fun invoke(scope: b, parameters: a): AddressShopSelectionPresenter {
        // Arguments are positional, so their order must match the presenter constructor.
        return AddressShopSelectionPresenter(
            scope.a(Context::class, null, null),
            scope.a(ProfileRepository::class, null, null),
            scope.a(ShopRepository::class, null, null)
        )
    }
}
