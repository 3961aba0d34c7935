/*
 * Builds one Product from a provider item result. Its types and additives are handed to the
 * injected type and additive mappers, so those lists follow the same conversion rules as
 * elsewhere.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.network.response.shop.ProviderItemResult
import kg.nambaway.client.data.storage.EntityMapper

class ProviderItemResultToProductMapper(
    private val additiveMapper: AdditiveItemToAdditiveMapper,
    private val typeMapper: TypesItemToTypesMapper
) : EntityMapper<ProviderItemResult, Product> {

    /**
     * id, name and description must be non-null or this throws. The injected mappers also throw if
     * any type lacks an id or cost, or if any additive lacks an id, name or cost.
     */
    override fun responseToCached(item: ProviderItemResult): Product {
        return Product(
            productId = item.id!!,
            name = item.name!!,
            description = item.description!!,
            badge = item.badge,
            typesList = typeMapper.responseToCachedList(item.types),
            additiveList = additiveMapper.responseToCachedList(item.additive),
        )
    }

    override fun responseToCachedList(list: List<ProviderItemResult>): List<Product> {
        TODO("Not yet implemented")
    }
}
