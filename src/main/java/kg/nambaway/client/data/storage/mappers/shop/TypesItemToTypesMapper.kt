/*
 * Converts product type items from a shop response into ProductType models, singly or as a list in
 * the same order.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.network.response.shop.TypesItem
import kg.nambaway.client.data.storage.EntityMapper

class TypesItemToTypesMapper : EntityMapper<TypesItem, ProductType> {

    /**
     * id and cost must be non-null or this throws. A missing name or description becomes an empty
     * string, and the discounted cost is copied unchanged.
     */
    override fun responseToCached(item: TypesItem): ProductType {
        return ProductType(
            typeId = item.id!!,
            name = item.name ?: "",
            cost = item.cost!!,
            costWithDiscount = item.costDiscount,
            description = item.description ?: ""
        )
    }

    override fun responseToCachedList(list: List<TypesItem>): List<ProductType> {
        return list.map { responseToCached(it) }

    }
}
