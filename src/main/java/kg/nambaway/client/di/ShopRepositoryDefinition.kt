package kg.nambaway.client.di

import android.content.Context
import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.shop.ShopRepositoryImpl
import kg.nambaway.client.data.storage.dao.ShopDao

object ShopRepositoryDefinition : (b, a) -> ShopRepository {
    override fun invoke(scope: b, parameters: a): ShopRepository {
        // Arguments follow the constructor order Context, ClientApi, ShopDao; only ClientApi
        // carries the "TAXI_SCOPE" argument.
        return ShopRepositoryImpl(
            scope.a(Context::class, null, null),
            scope.a(ClientApi::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null),
            scope.a(ShopDao::class, null, null)
        )
    }

}
