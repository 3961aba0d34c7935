/*
 * Builds a SettingsPresenter for Koin. It resolves the Android context, the tenant and profile
 * repositories, the PreferencesHelper bound to the TAXI_SCOPE qualifier, and the
 * TenantCityToCityMapper, TariffResponseToTariffMapper and TariffOptionToOptionMapper. It then
 * hands them to the constructor in that order.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.TenantCityToCityMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffOptionToOptionMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffResponseToTariffMapper
import kg.nambaway.client.ui.other.settings.SettingsPresenter

val SettingsPresenterDefinition = fun Scope.(
        params: ParametersHolder
): SettingsPresenter {
    val context = this.androidContext()
    val tenantRepository = get<TenantRepository>()
    val profileRepository = get<ProfileRepository>()
    // The named qualifier selects the PreferencesHelper definition registered as TAXI_SCOPE, while
    // a plain get<PreferencesHelper>() would look up the unqualified definition instead. If
    // nothing is registered under this name, Koin throws and construction stops here.
    val preferencesHelper = get<PreferencesHelper>(named("TAXI_SCOPE"))
    val tenantCityMapper = get<TenantCityToCityMapper>()
    val tariffMapper = get<TariffResponseToTariffMapper>()
    val tariffOptionMapper = get<TariffOptionToOptionMapper>()

    return SettingsPresenter(
            context,
            tenantRepository,
            profileRepository,
            preferencesHelper,
            tenantCityMapper,
            tariffMapper,
            tariffOptionMapper
    )
}
