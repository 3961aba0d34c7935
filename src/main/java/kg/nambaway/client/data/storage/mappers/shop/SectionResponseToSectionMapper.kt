/*
 * Converts section results from a shop response into Section models that carry no products. The
 * list method converts the items one by one.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.network.response.shop.SectionsResultItem
import kg.nambaway.client.data.storage.EntityMapper

class SectionResponseToSectionMapper : EntityMapper<SectionsResultItem, Section> {


    /**
     * This never throws on nulls: a missing id becomes "0", and a missing name or logo becomes an
     * empty string. providerId is always left empty.
     */
    override fun responseToCached(item: SectionsResultItem): Section {
        return Section(
            sectionId = item.id ?: "0",
            providerId = "",
            name = item.name ?: "",
            logo = item.logo ?: ""
        )
    }


    override fun responseToCachedList(list: List<SectionsResultItem>): List<Section> {
        return list.map { responseToCached(it) }

    }


}
