package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper

object TripPointItemToTripPointMapperDefinition : (b, a) -> TripPointItemToTripPointMapper {
    override fun invoke(scope: b, parameters: a): TripPointItemToTripPointMapper {
        // Takes no dependencies, so every call returns a newly constructed mapper.
        return TripPointItemToTripPointMapper()
    }
}
