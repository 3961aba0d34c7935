/*
 * Koin definition for ProviderAddressItemToProviderAddress that creates it with no arguments.
 * Because of this, the scope and parameter holder passed in by Koin stay unused.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressItemToProviderAddress
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderAddressItemToProviderAddressDefinition : Function2<Scope, ParametersHolder, ProviderAddressItemToProviderAddress> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProviderAddressItemToProviderAddress = ProviderAddressItemToProviderAddress()
}
