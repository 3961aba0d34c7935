package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.storage.mappers.trip.TripInfoToTripMapper
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper

object TripInfoToTripMapperDefinition : (b, a) -> TripInfoToTripMapper {
    override fun invoke(scope: b, parameters: a): TripInfoToTripMapper {
        // The point mapper is requested from scope by class alone, with both extra arguments null.
        return TripInfoToTripMapper(
            scope.a(TripPointItemToTripPointMapper::class, null, null)
        )
    }
}
