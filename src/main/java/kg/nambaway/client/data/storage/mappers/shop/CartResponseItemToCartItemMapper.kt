/*
 * Turns cart items from an order response into CartItem models and rebuilds each item's additives
 * as Additive models. responseToCached converts one item and calls createAdditiveList for its
 * additive array. responseToCachedList runs each element through responseToCached and keeps the
 * input order.
 */
package kg.nambaway.client.data.storage.mappers.shop

import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.network.response.order.AdditiveResponse
import kg.nambaway.client.data.network.response.order.CartResponseItem
import kg.nambaway.client.data.storage.EntityMapper

class CartResponseItemToCartItemMapper : EntityMapper<CartResponseItem, CartItem> {

    /**
     * Copies each additive response into an Additive in input order and stores its cost as
     * toString text. An empty array gives an empty list.
     */
    private fun createAdditiveList(list: List<AdditiveResponse>): List<Additive> {
        return ArrayList<Additive>().apply {
            list.forEach {
                add(
                    Additive(
                        additiveId = it.id,
                        name = it.name,
                        cost = it.cost.toString()
                    )
                )
            }
        }
    }

    /**
     * productId and typeId must be non-null or this throws. typeCost and shopProvider are stored
     * as their toString text, so the cart price and provider id are always strings.
     */
    override fun responseToCached(item: CartResponseItem): CartItem {
        return CartItem(
            productId = item.productId!!,
            quantity = item.quantity,
            typeName = item.typeName,
            price = item.typeCost.toString(),
            typeId = item.typeId!!,
            productName = item.productName,
            additiveList = createAdditiveList(item.additiveArray),
            providerId = item.shopProvider.toString()

        )
    }

    override fun responseToCachedList(list: List<CartResponseItem>): List<CartItem> {

        return list.map { responseToCached(it) }
    }
}
