/*
 * Builds a CarFilterPresenter from a Koin scope using the Android context, the profile and tenant
 * repositories, and an AccessibleCarToCarModelMapper. The mapper must be registered in Koin too.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.AccessibleCarToCarModelMapper
import kg.nambaway.client.ui.dialog.carfilter.CarFilterPresenter

object CarFilterPresenterFactory : (Scope, ParametersHolder) -> CarFilterPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CarFilterPresenter {
        return CarFilterPresenter(
            scope.androidContext(),
            scope.get(ProfileRepository::class, null, null),
            scope.get(TenantRepository::class, null, null),
            scope.get(AccessibleCarToCarModelMapper::class, null, null)
        )
    }
}
