/*
 * Koin definition that builds OrderListItemToOrderMapper, pulling its single constructor
 * dependency from the scope.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.order.OrderListItemToOrderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderListItemToOrderMapperDefinition : Function2<Scope, ParametersHolder, OrderListItemToOrderMapper> {
    /**
     * The resolved type is inferred from the constructor, so it must be declared in a loaded
     * module.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OrderListItemToOrderMapper = OrderListItemToOrderMapper(
        scope.get(),
    )
}
