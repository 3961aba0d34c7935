package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.dialog.tariff_detail.TariffDetailPresenter

/**
 * Same dependency list as the address edit definition: context, tenant repository, then profile
 * repository.
 */
val TariffDetailPresenterDefinition = fun Scope.(
        params: a
): TariffDetailPresenter {
    val context = e0.b.a.j0.a.a.a.c(this)
    val tenantRepository = get<TenantRepository>()
    val profileRepository = get<ProfileRepository>()

    // Order must match the constructor.
    return TariffDetailPresenter(
            context,
            tenantRepository,
            profileRepository
    )
}
