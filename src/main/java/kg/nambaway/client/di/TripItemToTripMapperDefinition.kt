/*
 * Builds a TripItemToTripMapper for Koin, giving it the TripPointItemToTripPointMapper taken from
 * the same scope.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.storage.mappers.trip.TripItemToTripMapper
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper

object TripItemToTripMapperDefinition : (Scope, ParametersHolder) -> TripItemToTripMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TripItemToTripMapper {
        // The point mapper is resolved by type alone, the same way TripInfoToTripMapperDefinition
        // resolves it.
        return TripItemToTripMapper(
            scope.get(TripPointItemToTripPointMapper::class, null, null)
        )
    }
}
