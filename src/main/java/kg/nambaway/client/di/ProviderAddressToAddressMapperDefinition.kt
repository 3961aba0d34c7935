/*
 * Koin definition that creates ProviderAddressToAddressMapper directly; it needs nothing from the
 * scope or parameters.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderAddressToAddressMapperDefinition : Function2<Scope, ParametersHolder, ProviderAddressToAddressMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderAddressToAddressMapper = ProviderAddressToAddressMapper()
}
