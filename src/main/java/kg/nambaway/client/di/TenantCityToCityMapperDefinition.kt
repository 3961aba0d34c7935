/*
 * Koin definition creating a new TenantCityToCityMapper on each invocation; it needs nothing from
 * scope or params.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.TenantCityToCityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TenantCityToCityMapperDefinition : Function2<Scope, ParametersHolder, TenantCityToCityMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TenantCityToCityMapper = TenantCityToCityMapper()
}
