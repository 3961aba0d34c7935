/*
 * Koin definition that builds ProviderItemResultToProductMapper from two dependencies taken from
 * the scope.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.ProviderItemResultToProductMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderItemResultToProductMapperDefinition : Function2<Scope, ParametersHolder, ProviderItemResultToProductMapper> {
    /**
     * Each get() is resolved separately by the type of its constructor parameter, in argument
     * order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderItemResultToProductMapper = ProviderItemResultToProductMapper(
        scope.get(),
        scope.get()
    )
}
