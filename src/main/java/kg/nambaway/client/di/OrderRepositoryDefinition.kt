package kg.nambaway.client.di

import android.content.Context
import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.order.OrderRepositoryImpl
import kg.nambaway.client.data.storage.dao.OrderDao
import kg.nambaway.client.data.storage.dao.TenantDao

object OrderRepositoryDefinition : (b, a) -> OrderRepository {
    override fun invoke(scope: b, parameters: a): OrderRepository {
        // Unlike LoginRepositoryDefinition, PreferencesHelper is requested with "TAXI_SCOPE" as
        // well as ClientApi; the five arguments follow the constructor order.
        return OrderRepositoryImpl(
            scope.a(ClientApi::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null),
            scope.a(TenantDao::class, null, null),
            scope.a(OrderDao::class, null, null),
            scope.a(Context::class, null, null),
            scope.a(PreferencesHelper::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null)
        )
    }
}
