package kg.nambaway.client.di

import android.content.Context
import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.repository.tenant.TenantRepositoryImpl
import kg.nambaway.client.data.storage.dao.TenantDao

object TenantRepositoryDefinition : (b, a) -> TenantRepository {
    override fun invoke(scope: b, parameters: a): TenantRepository {
        // Same lookups as ShopRepositoryDefinition, with TenantDao in place of ShopDao; only
        // ClientApi carries "TAXI_SCOPE".
        return TenantRepositoryImpl(
            scope.a(Context::class, null, null),
            scope.a(ClientApi::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null),
            scope.a(TenantDao::class, null, null)
        )
    }
}
