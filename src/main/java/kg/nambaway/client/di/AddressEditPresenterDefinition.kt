/*
 * Builds an AddressEditPresenter from inside a Koin scope. The Android context and the tenant and
 * profile repositories are resolved first, then passed to the constructor in that order.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.own_addresses.address_edit.AddressEditPresenter

val AddressEditPresenterDefinition = fun Scope.(
        params: ParametersHolder
): AddressEditPresenter {
    val context = this.androidContext()
    val tenantRepository = get<TenantRepository>()
    val profileRepository = get<ProfileRepository>()

    // The arguments are positional, so their order must follow the presenter's constructor.
    return AddressEditPresenter(
            context,
            tenantRepository,
            profileRepository
    )
}
