/*
 * Koin factory for TypesItemToTypesMapper; it takes nothing from the scope and creates a new
 * mapper with no arguments on each invocation.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.storage.mappers.shop.TypesItemToTypesMapper

object TypesItemToTypesMapperDefinition: (Scope, ParametersHolder) -> TypesItemToTypesMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TypesItemToTypesMapper {
        return TypesItemToTypesMapper()
    }
}
