/*
 * Koin definition that builds SectionWithProductResponseToSectionMapper with one collaborator
 * resolved from the scope.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.shop.SectionWithProductResponseToSectionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SectionWithProductResponseToSectionMapperDefinition : Function2<Scope, ParametersHolder, SectionWithProductResponseToSectionMapper> {
    /**
     * The collaborator's type comes from the constructor parameter, and a missing registration
     * makes resolution throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SectionWithProductResponseToSectionMapper = SectionWithProductResponseToSectionMapper(
        scope.get(),
    )
}
