/*
 * Koin definition that builds OrderInfoToOrderMapper with one dependency taken from the scope.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.order.OrderInfoToOrderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderInfoToOrderMapperDefinition : Function2<Scope, ParametersHolder, OrderInfoToOrderMapper> {
    /**
     * scope.get() takes its type from the constructor parameter, and resolution throws if that
     * type is not registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OrderInfoToOrderMapper = OrderInfoToOrderMapper(
        scope.get(),
    )
}
