/*
 * Koin definition giving a new NewsItemToNewsMapper per invocation; it has no dependencies, so
 * scope and params are unused.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.tenant.NewsItemToNewsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsItemToNewsMapperDefinition : Function2<Scope, ParametersHolder, NewsItemToNewsMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): NewsItemToNewsMapper = NewsItemToNewsMapper()
}
