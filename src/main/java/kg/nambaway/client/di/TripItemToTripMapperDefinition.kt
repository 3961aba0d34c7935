package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.storage.mappers.trip.TripItemToTripMapper
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper

object TripItemToTripMapperDefinition : (b, a) -> TripItemToTripMapper {
    override fun invoke(scope: b, parameters: a): TripItemToTripMapper {
        // Same point-mapper lookup as TripInfoToTripMapperDefinition: by class, with null extra
        // arguments.
        return TripItemToTripMapper(
            scope.a(TripPointItemToTripPointMapper::class, null, null)
        )
    }
}
