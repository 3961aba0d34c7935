/*
 * Builds a BonusSelectionPresenter from a Koin scope using the Android context and the profile,
 * order and shop repositories. Its function type lets it stand directly as a Koin definition.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.bonus_selection.BonusSelectionPresenter

object BonusSelectionPresenterFactory : (Scope, ParametersHolder) -> BonusSelectionPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BonusSelectionPresenter {
        return BonusSelectionPresenter(
            scope.androidContext(),
            scope.get(ProfileRepository::class, null, null),
            scope.get(OrderRepository::class, null, null),
            scope.get(ShopRepository::class, null, null)
        )
    }
}
