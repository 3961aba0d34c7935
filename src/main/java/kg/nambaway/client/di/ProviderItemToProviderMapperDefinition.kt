/*
 * Koin definition yielding a new ProviderItemToProviderMapper per call, built without dependencies
 * and ignoring both arguments.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.ProviderItemToProviderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderItemToProviderMapperDefinition : Function2<Scope, ParametersHolder, ProviderItemToProviderMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderItemToProviderMapper = ProviderItemToProviderMapper()
}
