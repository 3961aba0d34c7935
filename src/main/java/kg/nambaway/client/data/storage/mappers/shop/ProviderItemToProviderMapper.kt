/*
 * Converts provider items from a shop response into Provider models. Missing timing and cutlery
 * values get defaults, and the delivery types are flattened into one string through
 * CollectionHelper. The list method runs each item through the single-item method in order.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.network.response.shop.ProviderItem
import kg.nambaway.client.data.storage.EntityMapper
import kg.nambaway.client.util.CollectionHelper

class ProviderItemToProviderMapper : EntityMapper<ProviderItem, Provider> {


    /**
     * A missing cooking time, delivery time or cutlery cost falls back to "0". allowPreOrder is
     * true only for the exact string "1", so "0", "true" or null give false. addressList always
     * starts empty.
     */
    override fun responseToCached(item: ProviderItem): Provider {
        return Provider(
            providerId = item.id,
            logo = item.logo.toString(),
            name = item.name.toString(),
            description = item.description.toString(),
            averageCookingTime = item.averageCookingTime ?: "0",
            averageDeliveryTime = item.averageDeliveryTime ?: "0",
            deliveryType = CollectionHelper.convertListToString(item.deliveryType, false),
            cutleryCost = item.cutleryCost ?: "0",
            cutlery = item.addCutlery,
            allowPreOrder = item.allowPreOrder == "1",
            minOrderSum = item.minOrderSum,
            addressList = listOf()
        )

    }

    override fun responseToCachedList(list: List<ProviderItem>): List<Provider> {
        return list.map { responseToCached(it) }
    }
}
