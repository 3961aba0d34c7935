/*
 * Koin definition that creates SectionResponseToSectionMapper without dependencies, so the scope
 * and params arguments are left untouched.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.SectionResponseToSectionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SectionResponseToSectionMapperDefinition : Function2<Scope, ParametersHolder, SectionResponseToSectionMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SectionResponseToSectionMapper = SectionResponseToSectionMapper()
}
