/*
 * Builds an AddressShopSelectionPresenter from a Koin scope using a Context plus the profile and
 * shop repositories. As a (Scope, ParametersHolder) function it can serve as a Koin definition.
 */
package kg.nambaway.client.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.address_shop_selection.AddressShopSelectionPresenter

object AddressShopSelectionPresenterFactory : (Scope, ParametersHolder) -> AddressShopSelectionPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddressShopSelectionPresenter {
        // Each invoke constructs a new presenter, and the parameters holder is never read.
        return AddressShopSelectionPresenter(
            scope.get(Context::class, null, null),
            scope.get(ProfileRepository::class, null, null),
            scope.get(ShopRepository::class, null, null)
        )
    }
}
