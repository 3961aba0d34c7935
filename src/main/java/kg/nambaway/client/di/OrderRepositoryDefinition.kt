/*
 * Assembles an OrderRepository for Koin from five scope lookups: the API client, two DAOs, the
 * Context and a PreferencesHelper, all passed positionally to OrderRepositoryImpl.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.order.OrderRepositoryImpl
import kg.nambaway.client.data.storage.dao.OrderDao
import kg.nambaway.client.data.storage.dao.TenantDao

object OrderRepositoryDefinition : (Scope, ParametersHolder) -> OrderRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderRepository {
        // ClientApi and PreferencesHelper are both fetched under the TAXI_SCOPE qualifier here, so
        // each needs a definition registered with that name; the DAOs and Context are resolved by
        // type alone.
        return OrderRepositoryImpl(
            scope.get(ClientApi::class, named("TAXI_SCOPE"), null),
            scope.get(TenantDao::class, null, null),
            scope.get(OrderDao::class, null, null),
            scope.get(Context::class, null, null),
            scope.get(PreferencesHelper::class, named("TAXI_SCOPE"), null)
        )
    }
}
