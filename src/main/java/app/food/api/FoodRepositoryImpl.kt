/*
 * Turns FoodApi responses into the app's food model objects, filling each missing nullable field
 * with a fixed default: an empty string, Amount.ZERO, false, 0, 0.0, PhoneNumber.EMPTY or the
 * current time. Each suspend method makes exactly one FoodApi call and maps its result in memory.
 * Some nested parts are converted with the toModel mappers instead. The class keeps no state
 * besides the injected foodApi, so its methods need no particular call order and do not depend on
 * one another.
 */
package app.food.api

import app.core.mapper.toModel
import app.food.cafe.Cafe
import app.food.cafe.CafeAdditionalInfo
import app.food.cafe.CafeFilter
import app.food.cafe.CafeInfo
import app.food.cafe.Dish
import app.food.cafe.FoodAddress
import app.food.cafe.FoodCategory
import app.food.cafe.FoodHistoryFilter
import app.food.cafe.FoodOrderItem
import app.food.cafe.FoodLocation
import app.food.cafe.OrderDelivery
import app.food.cafe.OrderDish
import app.food.cafe.OrderHistoryItem
import app.food.cafe.OrderStatus
import app.food.gateway.FoodRestGateway
import veldalin.nambaone.wallet.data.food.model.CalculateOrder
import veldalin.nambaone.wallet.data.food.model.OrderDishResponse
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

class FoodRepositoryImpl(
    private val foodApi: FoodApi,
) : FoodRestGateway {
    /**
     * Gives callers the same FoodApi instance these methods call, so requests made through it skip
     * the default-filling below.
     */
    val api: FoodApi get() = foodApi

    /**
     * Sends maskId as the cafeId, plus each dish's count, dishId and price in that order, and
     * converts the reply to OrderDelivery with toModel.
     */
    suspend fun calculateOrder(maskId: String, orderDishes: List<OrderDish>): OrderDelivery {
        return foodApi
            .calculateOrder(
                CalculateOrder(
                    cafeId = maskId,
                    dishes = orderDishes.map { OrderDishResponse(it.count, it.dishId, it.price) },
                ),
            ).toModel()
    }

    suspend fun getCafe(
        cafeId: String,
    ): CafeInfo {
        // Nothing is cached, so every call makes a fresh request for this cafe.
        val response = foodApi.getCafeInfo(id = cafeId)
        // Missing values become defaults. For example, a response with isWork = null and
        // deliveryPrice = null yields isWork = false and deliveryPrice = Amount.ZERO. After
        // mapping, such a field cannot be told apart from one the server sent as false or zero.
        // Null additionalInfo, dishes or categories lists become empty lists.
        return CafeInfo(
            id = response.id,
            title = response.title,
            image = response.image.orEmpty(),
            isWork = response.isWork ?: false,
            workTime = response.workTime.orEmpty(),
            special = response.special.orEmpty(),
            weekend = response.weekend.orEmpty(),
            deliveryPrice = response.deliveryPrice ?: Amount.ZERO,
            deliveryDiscount = response.deliveryDiscount ?: Amount.ZERO,
            averageOrder = response.averageOrder ?: Amount.ZERO,
            containerPrice = response.containerPrice ?: Amount.ZERO,
            contractPercent = response.contractPercent ?: Amount.ZERO,
            discount = response.discount ?: Amount.ZERO,
            additionalInfo = response.additionalInfo
                ?.map { info -> CafeAdditionalInfo(info.image.orEmpty(), info.title, info.description.orEmpty()) }
                ?: emptyList(),
            oneContainer = response.oneContainer ?: false,
            promoCodeCafe = response.promoCodeCafe ?: false,
            dishes = response.dishes?.map { dish ->
                Dish(
                    id = dish.id,
                    title = dish.title,
                    description = dish.description.orEmpty(),
                    price = dish.price ?: Amount.ZERO,
                    discount = dish.discount ?: Amount.ZERO,
                    dishContainerPrice = dish.dishContainerPrice ?: Amount.ZERO,
                    total = dish.total ?: Amount.ZERO,
                    position = dish.position ?: 0,
                    categoryId = dish.categoryId.orEmpty(),
                    image = dish.image.orEmpty(),
                )
            } ?: emptyList(),
            categories = response.categories?.map { category -> category.toModel() } ?: emptyList(),
        )
    }

    suspend fun getCafeList(categoryId: String?, searchQuery: String?): List<Cafe> {
        // categoryId and searchQuery are passed to getCafes unchanged, nulls included.
        return foodApi.getCafes(categoryId, searchQuery).map {
            Cafe(
                id = it.id,
                title = it.title,
                description = it.description.orEmpty(),
                image = it.image.orEmpty(),
                special = it.special.orEmpty(),
                isWork = it.isWork ?: false,
                workTime = it.workTime.orEmpty(),
                weekend = it.weekend.orEmpty(),
                averageOrder = it.averageOrder ?: Amount.ZERO,
                location = if (it.latitude != null && it.longitude != null) {
                    // The !! operators rely on the null check just above. A cafe needs both
                    // coordinates to get a FoodLocation.
                    FoodLocation(
                        latitude = it.latitude!!,
                        longitude = it.longitude!!,
                    )
                } else {
                    // A cafe with only one coordinate, or none, gets a null location rather than
                    // one filled with zeros, so consumers of Cafe must handle null.
                    null
                },
                address = it.address.orEmpty(),
                phone = it.phone ?: PhoneNumber.EMPTY,
                isNew = it.isNew ?: false,
                isBest = it.isBest ?: false,
                isDiscount = it.isDiscount ?: false,
                maxDiscount = it.maxDiscount ?: Amount.ZERO,
                tags = it.tags?.map { tag -> tag.toModel() } ?: emptyList(),
            )
        }
    }

    suspend fun getFoodCategories(): List<FoodCategory> {
        return foodApi
            .getFoodCategories().map { category ->
                category.let {
                    // Only image and amount have defaults here, an empty string and Amount.ZERO.
                    // The id and title are copied as given.
                    FoodCategory(
                        id = it.id,
                        title = it.title,
                        image = it.image.orEmpty(),
                        amount = it.amount ?: Amount.ZERO,
                    )
                }
            }
    }

    suspend fun getHistoryFilter(): FoodHistoryFilter {
        return foodApi
            .getHistoryFilters().let {
                // A missing minDate or maxDate falls back to the current time. Each now() is a
                // separate call, so if both are missing the two bounds can differ by a tiny
                // amount. The cafes list is copied into a mutable list, or a new empty ArrayList
                // when absent, so callers may add to or remove from it.
                FoodHistoryFilter(
                    minDate = it.minDate ?: ZonedDateTime.now(),
                    maxDate = it.maxDate ?: ZonedDateTime.now(),
                    minTotal = it.minTotal ?: Amount.ZERO,
                    maxTotal = it.maxTotal ?: Amount.ZERO,
                    cafes = it.cafes?.map { cafe -> CafeFilter(cafe.name, cafe.id) }?.toMutableList() ?: ArrayList(),
                )
            }
    }

    suspend fun getOrderHistory(
        cafeId: String?,
        totalFrom: Amount?,
        totalTo: Amount?,
        dateFrom: ZonedDateTime?,
        dateTo: ZonedDateTime?,
        skip: Int?,
        take: Int?,
        statusId: String?,
    ): OrderHistoryItem {
        // All eight filters, skip and take included, are forwarded by name unchanged. A null
        // leaves it to the API to decide what that filter means.
        return foodApi.getOrderHistory(
            cafeId = cafeId,
            totalFrom = totalFrom,
            totalTo = totalTo,
            dateFrom = dateFrom,
            dateTo = dateTo,
            skip = skip,
            take = take,
            statusId = statusId,
        ).let {
            // count is copied from the response, not computed from items.size, so it can differ
            // from the number of mapped items. Each order gets its own defaults. A null status
            // becomes OrderStatus.FAILED. Null payment details become an OrderDelivery with all
            // six sums set to Amount.ZERO. Missing delivery coordinates become 0.0, and missing
            // timestamps become the current time. Inside dishes, a null dishId becomes an empty
            // string and a null price becomes Amount.ZERO, while the amount goes into count as
            // given.
            OrderHistoryItem(
                items = it.items?.map { food ->
                    FoodOrderItem(
                        id = food.guid,
                        dishes = food.dishes?.items?.map { dish ->
                            OrderDish(
                                dishId = dish.dishId.orEmpty(),
                                count = dish.amount,
                                price = dish.price ?: Amount.ZERO,
                            )
                        } ?: emptyList(),
                        address = food.address.orEmpty(),
                        additionalInfo = food.additionalInfo.orEmpty(),
                        total = food.total ?: Amount.ZERO,
                        timestamp = food.timestamp ?: ZonedDateTime.now(),
                        deliveryLatitude = food.deliveryLatitude ?: 0.0,
                        deliveryLongitude = food.deliveryLongitude ?: 0.0,
                        deliveryDateTime = food.deliveryDateTime ?: ZonedDateTime.now(),
                        cafeId = food.cafeId.orEmpty(),
                        cafeLogo = food.cafeLogo.orEmpty(),
                        cafeName = food.cafeName.orEmpty(),
                        notCall = food.notCall ?: false,
                        customerGuid = food.customerGuid.orEmpty(),
                        orderPaymentDetails = food.orderPaymentDetails?.toModel() ?: OrderDelivery(
                            total = Amount.ZERO,
                            orderSum = Amount.ZERO,
                            containerSum = Amount.ZERO,
                            commission = Amount.ZERO,
                            orderDiscountSum = Amount.ZERO,
                            deliverySum = Amount.ZERO,
                        ),
                        phone = food.phone ?: PhoneNumber.EMPTY,
                        externalOrderId = food.externalOrderId.orEmpty(),
                        paymentMethodGuid = food.paymentMethodGuid.orEmpty(),
                        name = food.name.orEmpty(),
                        status = food.status ?: OrderStatus.FAILED,
                    )
                } ?: emptyList(),
                count = it.count,
            )
        }
    }

    suspend fun getAddresses(query: String): List<FoodAddress> {
        // Each search result is mapped one-to-one, so the list keeps the response's order and
        // length.
        return foodApi.searchAddress(query).map {
            // A missing latitude or longitude becomes 0.0. For example, an entry with latitude
            // 42.8 and no longitude maps to latitude 42.8 and longitude 0.0.
            FoodAddress(
                latitude = it.latitude ?: .0,
                longitude = it.longitude ?: .0,
                address = it.address.orEmpty(),
            )
        }
    }
}
