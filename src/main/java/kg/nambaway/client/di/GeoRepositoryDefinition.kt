/*
 * Builds a GeoRepository for Koin by resolving its two dependencies from the calling scope and
 * passing them to GeoRepositoryImpl.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.network.interfaces.ClientGeoApi
import kg.nambaway.client.data.repository.geo.GeoRepository
import kg.nambaway.client.data.repository.geo.GeoRepositoryImpl

object GeoRepositoryDefinition : (Scope, ParametersHolder) -> GeoRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeoRepository {
        // The geo API must be registered under the TAXI_SCOPE qualifier, while the Context is
        // looked up without one.
        return GeoRepositoryImpl(
            scope.get(ClientGeoApi::class, named("TAXI_SCOPE"), null),
            scope.get(Context::class, null, null)
        )
    }
}
