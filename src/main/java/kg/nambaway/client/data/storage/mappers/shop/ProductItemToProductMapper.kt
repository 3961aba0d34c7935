package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.network.response.shop.ProductItem
import kg.nambaway.client.data.storage.EntityMapper

class ProductItemToProductMapper : EntityMapper<ProductItem, Product> {

    override fun responseToCached(item: ProductItem): Product {
        // The id is turned into text, and name and description are required, throwing if missing.
        // Types, additives, options, price and sectionId are never read from the response; they
        // start empty or null.
        return Product(
            productId = item.id.toString(),
            name = item.name!!,
            description = item.description!!,
            badgeId = item.badgeId,
            badge = item.badge,
            images = item.images,
            typeName = item.typeName,
            typeCost = item.typeCost,
            typeCostDiscount = item.typeCostDiscount,
            typeDescription = item.typeDescription,
            additiveList = listOf(),
            typesList = listOf(),
            options = null,
            price = null,
            sectionId = null,
            providerId = item.providerId

        )
    }

    override fun responseToCachedList(list: List<ProductItem>): List<Product> {
        return list.map { responseToCached(it) }
    }
}
