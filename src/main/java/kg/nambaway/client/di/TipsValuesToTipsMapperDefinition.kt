/*
 * Koin factory for TipsValuesToTipsMapper; it reads nothing from the scope and builds a new mapper
 * with no arguments on each invocation.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.storage.mappers.tenant.TipsValuesToTipsMapper

object TipsValuesToTipsMapperDefinition: (Scope, ParametersHolder) -> TipsValuesToTipsMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TipsValuesToTipsMapper {
        return TipsValuesToTipsMapper()
    }
}
