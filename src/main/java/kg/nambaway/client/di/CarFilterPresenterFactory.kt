package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.AccessibleCarToCarModelMapper
import kg.nambaway.client.ui.dialog.carfilter.CarFilterPresenter

object CarFilterPresenterFactory : (b, a) -> CarFilterPresenter {
    override fun invoke(scope: b, parameters: a): CarFilterPresenter {
        // Arguments bind by position, so the three class lookups must stay in the order the
        // CarFilterPresenter constructor declares.
        return CarFilterPresenter(
            e0.b.a.j0.a.a.a.c(scope),
            scope.a(ProfileRepository::class, null, null),
            scope.a(TenantRepository::class, null, null),
            scope.a(AccessibleCarToCarModelMapper::class, null, null)
        )
    }
}
