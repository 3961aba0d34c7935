/*
 * Builds a CallPresenter from a Koin scope using the Android context and the profile, tenant and
 * order repositories. Koin can call it directly as a definition.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.dialog.call.CallPresenter

object CallPresenterFactory : (Scope, ParametersHolder) -> CallPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CallPresenter {
        // A new presenter is created on every invoke, and any definition parameters are ignored.
        return CallPresenter(
            scope.androidContext(),
            scope.get(ProfileRepository::class, null, null),
            scope.get(TenantRepository::class, null, null),
            scope.get(OrderRepository::class, null, null)
        )
    }
}
