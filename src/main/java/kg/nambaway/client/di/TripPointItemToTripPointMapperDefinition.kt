/*
 * Koin factory for the point mapper that both trip mapper definitions request; it needs no
 * dependencies and constructs TripPointItemToTripPointMapper directly on each invocation.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper

object TripPointItemToTripPointMapperDefinition : (Scope, ParametersHolder) -> TripPointItemToTripPointMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TripPointItemToTripPointMapper {
        return TripPointItemToTripPointMapper()
    }
}
