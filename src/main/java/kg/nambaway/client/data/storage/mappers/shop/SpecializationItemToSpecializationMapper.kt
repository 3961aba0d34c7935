/*
 * Converts specialization items from a shop response into Specialization models, singly or as a
 * list in the same order.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.data.network.response.shop.SpecializationItem
import kg.nambaway.client.data.storage.EntityMapper

class SpecializationItemToSpecializationMapper : EntityMapper<SpecializationItem, Specialization> {

    /**
     * id and name must be non-null or this throws, while logo passes through as is. Every result
     * starts unchecked.
     */
    override fun responseToCached(item: SpecializationItem): Specialization {
        return Specialization(
            specializationId = item.id!!,
            logo = item.logo,
            name = item.name!!,
            isChecked = false
        )
    }

    override fun responseToCachedList(list: List<SpecializationItem>): List<Specialization> {
        return list.map { responseToCached(it) }
    }
}
