/*
 * Produces a ShopRepository for Koin, resolving a Context, the TAXI_SCOPE-qualified ClientApi and
 * a ShopDao from the scope on each invocation.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.shop.ShopRepositoryImpl
import kg.nambaway.client.data.storage.dao.ShopDao

object ShopRepositoryDefinition : (Scope, ParametersHolder) -> ShopRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShopRepository {
        // Only the ClientApi lookup carries a qualifier; the Context and ShopDao are matched by
        // type alone.
        return ShopRepositoryImpl(
            scope.get(Context::class, null, null),
            scope.get(ClientApi::class, named("TAXI_SCOPE"), null),
            scope.get(ShopDao::class, null, null)
        )
    }

}
