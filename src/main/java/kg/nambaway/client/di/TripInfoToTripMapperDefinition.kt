/*
 * Builds a TripInfoToTripMapper for Koin, wiring in the TripPointItemToTripPointMapper resolved
 * from the same scope.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.storage.mappers.trip.TripInfoToTripMapper
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper

object TripInfoToTripMapperDefinition : (Scope, ParametersHolder) -> TripInfoToTripMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TripInfoToTripMapper {
        // The point mapper is looked up without a qualifier, so an unqualified definition of it,
        // such as the one in TripPointItemToTripPointMapperDefinition, must be reachable from this
        // scope.
        return TripInfoToTripMapper(
            scope.get(TripPointItemToTripPointMapper::class, null, null)
        )
    }
}
