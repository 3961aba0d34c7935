/*
 * Converts sections that carry their products into Section models. Each section's items pass
 * through the injected product mapper.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.network.response.shop.SectionsItem
import kg.nambaway.client.data.storage.EntityMapper

class SectionWithProductResponseToSectionMapper(
    private val productMapper: ProductItemToProductMapper
) : EntityMapper<SectionsItem, Section> {


    /**
     * id and name go through toString, providerId is left empty and isChecked starts false. A
     * single product with a null name or description makes the whole section conversion throw.
     */
    override fun responseToCached(item: SectionsItem): Section {
        return Section(
            sectionId = item.id.toString(),
            providerId = "",
            name = item.name.toString(),
            isChecked = false,
            productList = productMapper.responseToCachedList(item.items)
        )
    }

    override fun responseToCachedList(list: List<SectionsItem>): List<Section> {
        return list.map { responseToCached(it) }
    }


}
