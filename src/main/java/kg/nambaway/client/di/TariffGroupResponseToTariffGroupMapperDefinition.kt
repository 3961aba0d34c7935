/*
 * Koin definition that creates TariffGroupResponseToTariffGroupMapper with an empty constructor.
 * Nothing is resolved from the scope and no parameters are read.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.tariff.TariffGroupResponseToTariffGroupMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TariffGroupResponseToTariffGroupMapperDefinition : Function2<Scope, ParametersHolder, TariffGroupResponseToTariffGroupMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TariffGroupResponseToTariffGroupMapper = TariffGroupResponseToTariffGroupMapper()
}
