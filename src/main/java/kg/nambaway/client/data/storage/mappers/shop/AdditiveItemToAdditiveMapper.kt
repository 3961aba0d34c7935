/*
 * Converts additive items from a shop response into Additive models, singly or as a list in the
 * same order; id, name and cost must be non-null or the conversion throws.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.network.response.shop.AdditiveItem
import kg.nambaway.client.data.storage.EntityMapper

class AdditiveItemToAdditiveMapper : EntityMapper<AdditiveItem, Additive> {

    override fun responseToCached(item: AdditiveItem): Additive {
        return Additive(item.id!!, item.name!!, item.cost!!)
    }

    override fun responseToCachedList(list: List<AdditiveItem>): List<Additive> {
        return list.map { responseToCached(it) }
    }
}
