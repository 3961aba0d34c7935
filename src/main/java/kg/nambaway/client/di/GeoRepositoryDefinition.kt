package kg.nambaway.client.di

import android.content.Context
import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.network.interfaces.ClientGeoApi
import kg.nambaway.client.data.repository.geo.GeoRepository
import kg.nambaway.client.data.repository.geo.GeoRepositoryImpl

object GeoRepositoryDefinition : (b, a) -> GeoRepository {
    override fun invoke(scope: b, parameters: a): GeoRepository {
        // Only the ClientGeoApi lookup carries the "TAXI_SCOPE" argument; Context is requested by
        // class alone, with null.
        return GeoRepositoryImpl(
            scope.a(ClientGeoApi::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null),
            scope.a(Context::class, null, null)
        )
    }
}
