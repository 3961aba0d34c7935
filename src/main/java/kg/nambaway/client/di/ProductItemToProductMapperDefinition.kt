/*
 * Koin definition returning a new ProductItemToProductMapper each time; neither scope nor
 * parameters are consulted.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.ProductItemToProductMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductItemToProductMapperDefinition : Function2<Scope, ParametersHolder, ProductItemToProductMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductItemToProductMapper = ProductItemToProductMapper()
}
