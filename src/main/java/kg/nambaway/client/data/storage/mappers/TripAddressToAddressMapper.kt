/*
 * Copies a TripPoint into an Address field by field, with no defaults or conversions, so the
 * Address holds exactly the trip point's values; the list form does this for each point in input
 * order.
 */
package kg.nambaway.client.data.storage.mappers

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.storage.EntityMapper

class TripAddressToAddressMapper : EntityMapper<TripPoint, Address> {
    override fun responseToCached(item: TripPoint): Address {
        // Unlike the reverse-address mapper, this one also carries apartment and comment across
        // from the source.
        val addr = Address()
        addr.label = item.label
        addr.city = item.city
        addr.street = item.street
        addr.house = item.house
        addr.housing = item.housing
        addr.porch = item.porch
        addr.apt = item.apt
        addr.lat = item.lat
        addr.lon = item.lon
        addr.comment = item.comment
        return addr
    }

    override fun responseToCachedList(list: List<TripPoint>): List<Address> {
        // Each point maps independently; an empty trip gives an empty list.
        val result = ArrayList<Address>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }
}
