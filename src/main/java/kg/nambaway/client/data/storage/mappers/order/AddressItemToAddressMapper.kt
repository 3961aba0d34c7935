/*
 * Converts order AddressItem responses into Address models; both order mappers call the list form
 * to fill in the addresses of each order.
 */
package kg.nambaway.client.data.storage.mappers.order

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.network.response.order.AddressItem
import kg.nambaway.client.data.storage.EntityMapper

class AddressItemToAddressMapper:EntityMapper<AddressItem, Address> {
    override fun responseToCached(item: AddressItem): Address {

        return Address(
            item.city ?: "",
            item.street ?: "",
            item.house ?: "",
            item.housing ?: "",
            item.porch ?: "",
            item.lat,
            item.lon,
            item.label ?: item.street ?: ""
        )
    }


    override fun responseToCachedList(list: List<AddressItem>): List<Address> {
        val result = ArrayList<Address>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }


}
