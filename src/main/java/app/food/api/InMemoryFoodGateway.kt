/*
 * Keeps cafes, order items, cart dishes and a delivery state in memory as MutableStateFlows,
 * behind the FoodLocalGateway type. Every mutation copies the current list, edits the copy and
 * assigns it back, so collectors receive a new list object. The cart holds at most one entry per
 * dishId, and the count on that entry tracks the quantity.
 */
package app.food.api

import app.food.cafe.CafeInfo
import app.food.cafe.FoodOrderItem
import app.food.cafe.OrderDelivery
import app.food.cafe.OrderDish
import app.food.gateway.FoodLocalGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

internal class InMemoryFoodGateway : FoodLocalGateway {
    val cafes = MutableStateFlow<List<CafeInfo>>(emptyList())
    val items = MutableStateFlow<List<FoodOrderItem>>(emptyList())
    val cartItems = MutableStateFlow<List<OrderDish>>(emptyList())

    /**
     * The cafe whose id matches is replaced in place, so list order is kept; an unknown id is
     * appended at the end.
     */
    fun upsertCafe(cafe: CafeInfo) {
        val newItems = cafes.value.toMutableList()
        val existingIndex = newItems.indexOfFirst { it.id == cafe.id }
        if (existingIndex == -1) {
            newItems.add(cafe)
        } else {
            newItems[existingIndex] = cafe
        }
        cafes.value = newItems
    }

    fun getCafe(cafeId: String): CafeInfo? {
        return cafes.value.firstOrNull { it.id == cafeId }
    }

    /**
     * Null means no delivery calculation is held, which is also the value clear() restores.
     */
    val state = MutableStateFlow<OrderDelivery?>(null)

    /**
     * Cafes are left untouched, so cached cafe info survives a reset of the cart and order state.
     */
    fun clear() {
        state.value = null
        cartItems.value = emptyList()
        items.value = emptyList()
    }

    /**
     * The incoming item's count is ignored: a dish already in the cart goes from, say, 2 to 3,
     * keeping its stored name and comment, while a new dish is added with count 1.
     */
    suspend fun addItemToCart(item: OrderDish): Unit = withContext(Dispatchers.Default){
        val newItems = cartItems.value.toMutableList()
        val existingItemIndex = newItems.indexOfFirst { it.dishId == item.dishId }

        if (existingItemIndex != -1) {
            val existingItem = newItems[existingItemIndex]
            // A fresh OrderDish replaces the entry rather than mutating it, so the list previously
            // emitted keeps its old values.
            newItems[existingItemIndex] = OrderDish(
                dishId = existingItem.dishId,
                count = existingItem.count + 1,
                price = existingItem.price
            ).apply {
                dishName = existingItem.dishName
                comment = existingItem.comment
            }
        } else {
            val newOrderItem = OrderDish(
                dishId = item.dishId,
                count = 1,
                price = item.price
            ).apply {
                dishName = item.dishName
                comment = item.comment
            }
            newItems.add(newOrderItem)
        }
        cartItems.value = newItems
    }

    /**
     * Raising the quantity shares addItemToCart's path, so an absent dish is added with count 1.
     */
    suspend fun increase(item: OrderDish): Unit = withContext(Dispatchers.Default) {
        addItemToCart(item)
    }

    // Lowers the count of the matching dish, dropping it from the cart at the last unit.
    suspend fun decrease(item: OrderDish): Unit = withContext(Dispatchers.Default) {
        val newItems = cartItems.value.toMutableList()
        val existingIndex = newItems.indexOfFirst { it.dishId == item.dishId }

        // An unknown dishId leaves the flow unassigned, so nothing is emitted.
        if (existingIndex != -1) {
            // A dish at count 3 becomes 2; at count 1 it is removed instead of reaching 0.
            if (newItems[existingIndex].count <= 1) {
                newItems.removeAt(existingIndex)
            } else {
                val existing = newItems[existingIndex]
                newItems[existingIndex] = OrderDish(
                    dishId = existing.dishId,
                    count = existing.count - 1,
                    price = existing.price
                ).apply {
                    dishName = existing.dishName
                    comment = existing.comment
                }
            }
            cartItems.value = newItems
        }
    }

    /**
     * Drops the whole entry whatever its count, unlike decrease, which steps down one unit.
     */
    suspend fun remove(item: OrderDish): Unit = withContext(Dispatchers.Default) {
        val newItems = cartItems.value.toMutableList()
        val indexToRemove = newItems.indexOfFirst { it.dishId == item.dishId }

        if (indexToRemove != -1) {
            newItems.removeAt(indexToRemove)
            cartItems.value = newItems
        }
    }

}
