/*
 * Turns a provider's ProviderAddress into a general Address record. It copies the address parts
 * and coordinates, then sets a hash and marks the record with the AUTOCOMPLETE use type.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.storage.EntityMapper
import kg.nambaway.client.util.HashMD5

class ProviderAddressToAddressMapper : EntityMapper<ProviderAddress, Address> {


    override fun responseToCached(item: ProviderAddress): Address {
        val address = Address(
            city = item.city,
            street = item.street,
            house = item.house,
            housing = item.housing,
            porch = item.porch,
            lat = item.lat,
            lon = item.lon,
            label = item.label,
        )
        // The hash input joins city, street, house, label, lat and lon with no separator, so
        // housing and porch don't affect it. Values such as "A"+"B1" and "AB"+"1" give the same
        // input.
        address.hash =
            HashMD5.getHash("${address.city}${address.street}${address.house}${address.label}${address.lat}${address.lon}")
        address.useType = "AUTOCOMPLETE"
        return address
    }


    override fun responseToCachedList(list: List<ProviderAddress>): List<Address> {
        TODO("Not yet implemented")
    }

}
