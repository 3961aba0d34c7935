package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.dialog.bonus_selection.BonusSelectionPresenter

object BonusSelectionPresenterFactory : (b, a) -> BonusSelectionPresenter {
    override fun invoke(scope: b, parameters: a): BonusSelectionPresenter {
        // Order must match the constructor; the first argument comes from a helper applied to the
        // scope, not a class lookup.
        return BonusSelectionPresenter(
            e0.b.a.j0.a.a.a.c(scope),
            scope.a(ProfileRepository::class, null, null),
            scope.a(OrderRepository::class, null, null),
            scope.a(ShopRepository::class, null, null)
        )
    }
}
