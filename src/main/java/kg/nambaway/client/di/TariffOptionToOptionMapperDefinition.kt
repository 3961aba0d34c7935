/*
 * Koin definition producing a new TariffOptionToOptionMapper per call, with no dependencies and
 * unused scope and params.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.tariff.TariffOptionToOptionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TariffOptionToOptionMapperDefinition : Function2<Scope, ParametersHolder, TariffOptionToOptionMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TariffOptionToOptionMapper = TariffOptionToOptionMapper()
}
