/*
 * Koin definition that returns a fresh TariffResponseToTariffMapper, built without arguments, so
 * neither the scope nor the parameters are used.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.tariff.TariffResponseToTariffMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TariffResponseToTariffMapperDefinition : Function2<Scope, ParametersHolder, TariffResponseToTariffMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TariffResponseToTariffMapper = TariffResponseToTariffMapper()
}
