/*
 * Keeps the food screens' data in two places: cafe info and order history are served from the
 * in-memory store first or merged into it, and the cart lives there too, edited per dish or
 * replaced by a server-calculated cart. Confirmed orders go straight to the remote API. Every
 * method casts the injected gateways to their concrete classes, so any other gateway
 * implementation makes the call throw ClassCastException.
 */
package app.food.gateway

import app.food.api.InMemoryFoodGateway
import app.food.api.FoodRepositoryImpl
import app.food.cafe.CafeInfo
import app.food.cafe.Dish
import app.food.cafe.FoodAddress
import app.food.cafe.FoodOrderItem
import app.food.cafe.OrderDelivery
import app.food.cafe.OrderDish
import app.food.cafe.OrderHistoryItem
import kotlinx.coroutines.Dispatchers
import java.util.Calendar
import java.util.LinkedList
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.data.food.model.ConfirmOrderRequest
import veldalin.nambaone.wallet.data.food.model.OrderDeliveryResponse
import veldalin.nambaone.wallet.data.food.model.OrderDishResponse
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class FoodInteractor(
    private val foodRestGateway: FoodRestGateway,
    private val foodLocalGateway: FoodLocalGateway,
) {
    val localGateway: FoodLocalGateway get() = foodLocalGateway
    val gateway: FoodLocalGateway get() = foodLocalGateway
    /**
     * Throws ClassCastException when the rest gateway is not a FoodRepositoryImpl.
     */
    val repository: FoodRepositoryImpl get() = foodRestGateway as FoodRepositoryImpl

    suspend fun addCafeDish(dish: Dish) {
        // A dish added from the cafe menu always starts with a count of one.
        val item = OrderDish(
            dishId = dish.id,
            price = dish.price,
            count = 1
        )
        item.dishName = dish.image
        item.comment = dish.title
        (foodLocalGateway as InMemoryFoodGateway).addItemToCart(item)
    }

    suspend fun addToCart(cafeId: String, items: List<OrderDish>) {
        // The server computes the cart for these items, and the result replaces the whole local
        // cart state rather than being merged into it.
        val cart = (foodRestGateway as FoodRepositoryImpl).calculateOrder(cafeId, items)
        (foodLocalGateway as InMemoryFoodGateway).state.value = cart
    }

    suspend fun confirmOrder(
        cafeId: String,
        paymentGuid: String?,
        lat: Double?,
        lon: Double?,
        deliveryTime: Calendar?,
        isDeliveryAsSoonAsPossible: Boolean,
        phoneNumber: PhoneNumber,
        orderDelivery: OrderDelivery,
        comment: String,
        id: String,
        callbackId: String?,
        items: List<OrderDish>
    ) {
        // A null delivery time stays null; ZoneId.SHORT_IDS lets three-letter calendar zone ids
        // such as EST resolve to full region ids.
        val delvTime = deliveryTime?.let {
            ZonedDateTime.ofInstant(
                /* instant = */ Instant.ofEpochMilli(it.timeInMillis),
                /* zone = */ ZoneId.of(it.timeZone.id, ZoneId.SHORT_IDS)
            )
        }
        // Shadows the parameter, converting the domain totals to the request model field by field.
        val orderDelivery = OrderDeliveryResponse(
            total = orderDelivery.total,
            orderSum = orderDelivery.orderSum,
            containerSum = orderDelivery.containerSum,
            commission = orderDelivery.commission,
            orderDiscountSum = orderDelivery.orderDiscountSum,
            deliverySum = orderDelivery.deliverySum
        )
        // Also shadows its parameter; each cart line's count becomes the request's amount.
        val items = items.map {
            OrderDishResponse(
                amount = it.count,
                dishId = it.dishId,
                price = it.price
            )
        }

        (foodRestGateway as FoodRepositoryImpl).api.createOrder(
            order = ConfirmOrderRequest(
                cafeId,
                id,
                paymentGuid,
                lat,
                lon,
                delvTime,
                isDeliveryAsSoonAsPossible,
                phoneNumber,
                orderDelivery,
                comment,
                callbackId,
                items
            )
        )
    }

    suspend fun saveDish(dish: OrderDish) {
        // This method calls decrease on the store, run on Dispatchers.Default.
        val gateway = foodLocalGateway as InMemoryFoodGateway
        withContext(Dispatchers.Default) {
            gateway.decrease(dish)
        }
    }

    suspend fun getCafeInfo(cafeId: String): CafeInfo {
        val cached = (foodLocalGateway as InMemoryFoodGateway).getCafe(cafeId)
        // Cache first: a miss fetches the cafe remotely and stores it, so later calls for the same
        // id skip the network.
        return if (cached != null) cached
        else {
            val cafeInfo = (foodRestGateway as FoodRepositoryImpl).getCafe(cafeId)
            (foodLocalGateway as InMemoryFoodGateway).upsertCafe(cafeInfo)
            return cafeInfo
        }
    }

    suspend fun getHistoryItem(orderId: String, cafeId: String): FoodOrderItem {
        val cafeInfo = getCafeInfo(cafeId)
        // Only orders already loaded by getOrderHistory can be found; an unknown order, or any
        // dish missing from the cafe menu, throws IllegalArgumentException.
        val item = (foodLocalGateway as InMemoryFoodGateway).items.value.firstOrNull { it.id == orderId }
            ?: throw IllegalArgumentException("Order not found")
        // The dish objects come from the stored order list, so filling in their fields here also
        // changes the cached order.
        item.dishes.forEach {
            val dish = cafeInfo.dishes.firstOrNull { dish -> dish.id == it.dishId } ?: throw IllegalArgumentException("Dish not found")
            it.dishName = dish.image
            it.comment = dish.title
        }
        return item
    }

    fun getCartItems(): List<OrderDish> = (foodLocalGateway as InMemoryFoodGateway).cartItems.value

    suspend fun getOrderHistory(
        cafeId: String? = null,
        minAmount: Amount? = null,
        maxAmount: Amount? = null,
        from: ZonedDateTime? = null,
        to: ZonedDateTime? = null,
        limit: Int? = null,
        status: String? = null
    ): List<FoodOrderItem> {
        // already loaded orders are skipped on the server side
        val skip = (foodLocalGateway as InMemoryFoodGateway).items.value.size
        // For example, with 20 orders cached the request passes skip 20, so the server returns the
        // next page.
        val data = (foodRestGateway as FoodRepositoryImpl).getOrderHistory(cafeId, minAmount, maxAmount, from, to, skip, limit, status)
        val currList = (foodLocalGateway as InMemoryFoodGateway).items.value
        // After the newest-first sort, distinctBy keeps the first copy of each id, so a duplicate
        // keeps its later-timestamped copy, and on a tie the cached copy wins.
        val set = (currList + data.items).sortedByDescending { it.timestamp }.distinctBy { it.id }
        (foodLocalGateway as InMemoryFoodGateway).items.value = set
        // Only the freshly fetched page is returned, not the merged list.
        return data.items
    }

    suspend fun updateDish(dish: OrderDish) {
        val gateway = foodLocalGateway as InMemoryFoodGateway
        withContext(Dispatchers.Default) {
            // Same as saveDish, but calls increase.
            gateway.increase(dish)
        }
    }

    suspend fun removeDish(dish: OrderDish) {
        val gateway = foodLocalGateway as InMemoryFoodGateway
        withContext(Dispatchers.Default) {
            gateway.remove(dish)
        }
    }

    suspend fun searchAddress(query: String): LinkedList<FoodAddress> {
        // Copies the address results into a new LinkedList.
        return LinkedList((foodRestGateway as FoodRepositoryImpl).getAddresses(query))
    }
}
