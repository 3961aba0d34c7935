package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.dialog.call.CallPresenter

object CallPresenterFactory : (b, a) -> CallPresenter {
    /**
     * Each call builds a fresh presenter, resolving every dependency from the scope passed in at
     * that moment.
     */
    override fun invoke(scope: b, parameters: a): CallPresenter {
        return CallPresenter(
            e0.b.a.j0.a.a.a.c(scope),
            scope.a(ProfileRepository::class, null, null),
            scope.a(TenantRepository::class, null, null),
            scope.a(OrderRepository::class, null, null)
        )
    }
}
