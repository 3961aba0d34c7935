/*
 * Converts provider address items from a shop response into ProviderAddress models and stores the
 * coordinates, id and address parts as text. The list method runs each item through the
 * single-item method in order.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.network.response.shop.ProviderAddressItem
import kg.nambaway.client.data.storage.EntityMapper

class ProviderAddressItemToProviderAddress : EntityMapper<ProviderAddressItem, ProviderAddress> {

    override fun responseToCached(item: ProviderAddressItem): ProviderAddress {
        // Only isWorkingNow is required and throws if null. Every other field goes through
        // toString, so any field that is null would be stored as the text "null" rather than
        // failing.
        return ProviderAddress(
            lat = item.lat.toString(),
            lon = item.lon.toString(),
            addressId = item.id.toString(),
            isWorkingNow = item.isWorkingNow!!,
            label = item.label.toString(),
            city = item.city.toString(),
            street = item.street.toString(),
            house = item.house.toString(),
            housing = item.housing.toString(),
            period = item.period.toString(),
            porch = item.porch.toString()
        )
    }

    override fun responseToCachedList(list: List<ProviderAddressItem>): List<ProviderAddress> {
        return list.map { responseToCached(it) }
    }
}
