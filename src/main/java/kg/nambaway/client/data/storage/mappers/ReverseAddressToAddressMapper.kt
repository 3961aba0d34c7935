/*
 * Builds an Address from a ReverseAddress geocoding result, filling every text field and both
 * coordinates so that none of them is left null.
 */
package kg.nambaway.client.data.storage.mappers

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.network.response.geo.ReverseAddress
import kg.nambaway.client.data.storage.EntityMapper

class ReverseAddressToAddressMapper:EntityMapper<ReverseAddress, Address> {
    override fun responseToCached(item: ReverseAddress): Address {
        // The Address is created empty and then filled field by field; apartment is never set
        // here.
        val addr = Address()
        addr.city = item.city ?: ""
        addr.label = item.label ?: ""
        addr.street = item.street ?: ""
        addr.house = item.house ?: ""
        addr.housing = item.housing ?: ""
        addr.porch = item.porch ?: ""
        // Coordinates are stored as text, so a latitude of 42.5 becomes 42.5 as a string and a
        // missing one becomes 0.0.
        addr.lat = (item.lat ?: 0.0).toString()
        addr.lon = (item.lon ?: 0.0).toString()
        // A reverse result carries no comment, so the comment is always empty.
        addr.comment = ""
        return addr
    }


    override fun responseToCachedList(list: List<ReverseAddress>): List<Address> {
        TODO("Not yet implemented")
    }
}
