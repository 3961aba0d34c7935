/*
 * Builds a TariffDetailPresenter for Koin from the Android context and the tenant and profile
 * repositories, resolved from the calling scope and passed in that order.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.dialog.tariff_detail.TariffDetailPresenter

val TariffDetailPresenterDefinition = fun Scope.(
        params: ParametersHolder
): TariffDetailPresenter {
    // androidContext() throws if no Android context was registered when Koin was started.
    val context = this.androidContext()
    val tenantRepository = get<TenantRepository>()
    val profileRepository = get<ProfileRepository>()

    return TariffDetailPresenter(
            context,
            tenantRepository,
            profileRepository
    )
}
