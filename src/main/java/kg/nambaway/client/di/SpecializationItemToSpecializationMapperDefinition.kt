/*
 * Koin definition for SpecializationItemToSpecializationMapper that constructs it with no
 * arguments. Both the scope and the parameter holder therefore go unused.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.SpecializationItemToSpecializationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SpecializationItemToSpecializationMapperDefinition : Function2<Scope, ParametersHolder, SpecializationItemToSpecializationMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SpecializationItemToSpecializationMapper = SpecializationItemToSpecializationMapper()
}
