/*
 * Koin definition returning a fresh ReverseAddressToAddressMapper; it draws nothing from the scope
 * and reads no parameters.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.ReverseAddressToAddressMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReverseAddressToAddressMapperDefinition : Function2<Scope, ParametersHolder, ReverseAddressToAddressMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ReverseAddressToAddressMapper = ReverseAddressToAddressMapper()
}
