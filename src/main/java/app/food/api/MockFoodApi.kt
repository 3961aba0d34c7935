/*
 * Implements FoodApi with fixed, in-code responses instead of network calls. Every override
 * ignores its arguments and builds its response again on each call, so repeated calls give equal
 * data except for fields read from the clock. getCafeInfo is the only override that skips the
 * one-second wait. getOrderHistory fills its list through createOrderItem, whose payment block
 * carries the same sums as calculateOrder, so history and checkout show matching figures. No state
 * is kept between calls, so they may run in any order and from several coroutines at once.
 */
package app.food.api

import app.food.cafe.OrderStatus
import java.util.LinkedList
import kotlinx.coroutines.delay
import veldalin.nambaone.wallet.data.food.model.CafeFilterResponse
import veldalin.nambaone.wallet.data.food.model.CafeInfoResponse
import veldalin.nambaone.wallet.data.food.model.CafeResponse
import veldalin.nambaone.wallet.data.food.model.CalculateOrder
import veldalin.nambaone.wallet.data.food.model.ConfirmOrderRequest
import veldalin.nambaone.wallet.data.food.model.DishResponse
import veldalin.nambaone.wallet.data.food.model.DishWrapper
import veldalin.nambaone.wallet.data.food.model.FoodAddressResponse
import veldalin.nambaone.wallet.data.food.model.FoodCategoryResponse
import veldalin.nambaone.wallet.data.food.model.FoodHistoryFilterResponse
import veldalin.nambaone.wallet.data.food.model.FoodOrderItemResponse
import veldalin.nambaone.wallet.data.food.model.OrderDeliveryResponse
import veldalin.nambaone.wallet.data.food.model.OrderDishResponse
import veldalin.nambaone.wallet.data.food.model.OrderHistoryItemsResponse
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

// Returns fixed sample data; most calls wait one second to simulate network latency.
class MockFoodApi: FoodApi {

    /**
     * The id argument is never read: any id, including an empty one, yields the cafe whose own id
     * is "1".
     */
    override suspend fun getCafeInfo(id: String): CafeInfoResponse {
        // Unlike the other overrides there is no delay here, so this result arrives at once. The
        // constructor arguments are positional, so their order must match the CafeInfoResponse
        // parameter list exactly. The dish list holds three entries, all in category "1" with
        // position 0, and each has its total fixed at Amount(200L) rather than computed from its
        // price and discount.
        return CafeInfoResponse(
            "1",
            "Title 1",
            "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
            true,
            "07:00",
            "New Bank",
            "Monday",
            Amount(100L),
            Amount.ZERO,
            Amount(12L),
            Amount(10L),
            Amount(56L),
            Amount.ZERO,
            emptyList(),
            false,
            false,
            listOf(
                DishResponse(
                    id = "1",
                    title = "Title 1",
                    description = "Some description",
                    price = Amount(100L),
                    discount = Amount.ZERO,
                    dishContainerPrice = Amount.ZERO,
                    total = Amount(200L),
                    position = 0,
                    categoryId = "1",
                    image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg"
                ),
                DishResponse(
                    id = "2",
                    title = "Title 2",
                    description = "Some description",
                    price = Amount(125L),
                    discount = Amount.ZERO,
                    dishContainerPrice = Amount.ZERO,
                    total = Amount(200L),
                    position = 0,
                    categoryId = "1",
                    image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg"
                ),
                DishResponse(
                    id = "3",
                    title = "Title 1",
                    description = "Some description",
                    price = Amount(50L),
                    discount = Amount.ZERO,
                    dishContainerPrice = Amount.ZERO,
                    total = Amount(200L),
                    position = 0,
                    categoryId = "1",
                    image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg"
                ),
            ),
            emptyList()
        )
    }

    /**
     * Both filters are ignored, so null, blank or any other categoryId or searchQuery returns the
     * same three cafes.
     */
    override suspend fun getCafes(categoryId: String?, searchQuery: String?): List<CafeResponse> {
        // delay suspends the coroutine without blocking its thread. If the caller's coroutine is
        // cancelled during the wait, delay throws CancellationException and no list is returned.
        delay(1000)
        // The three cafes differ only in id and title; they share coordinates, address, phone and
        // flags, and none has tags.
        return listOf(
            CafeResponse(
                id = "1",
                title = "Title 1",
                description = "Some description",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                special = "New Bank",
                isWork = true,
                workTime = "07:00",
                weekend = "Monday",
                averageOrder = Amount(12L),
                longitude = 49.45,
                latitude = 74.53,
                address = "Some address",
                phone = PhoneNumber("+996700123456"),
                isNew = true,
                isBest = true,
                isDiscount = false,
                maxDiscount = Amount.ZERO,
                tags = emptyList()
            ),
            CafeResponse(
                id = "2",
                title = "Title 2",
                description = "Some description",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                special = "New Bank",
                isWork = true,
                workTime = "07:00",
                weekend = "Monday",
                averageOrder = Amount(12L),
                longitude = 49.45,
                latitude = 74.53,
                address = "Some address",
                phone = PhoneNumber("+996700123456"),
                isNew = true,
                isBest = true,
                isDiscount = false,
                maxDiscount = Amount.ZERO,
                tags = emptyList()
            ),
            CafeResponse(
                id = "3",
                title = "Title 3",
                description = "Some description",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                special = "New Bank",
                isWork = true,
                workTime = "07:00",
                weekend = "Monday",
                averageOrder = Amount(12L),
                longitude = 49.45,
                latitude = 74.53,
                address = "Some address",
                phone = PhoneNumber("+996700123456"),
                isNew = true,
                isBest = true,
                isDiscount = false,
                maxDiscount = Amount.ZERO,
                tags = emptyList()
            )
        )
    }

    /**
     * The request is never read, and nothing is stored, so a later getOrderHistory call does not
     * show the order just created.
     */
    override suspend fun createOrder(request: ConfirmOrderRequest) {
        // After the one-second wait the call always completes normally; no input makes it fail.
        delay(1000)
        // Returning Unit explicitly has the same effect as letting the function end here.
        return Unit
    }

    /**
     * Returns seven categories. Id "6" has an amount of zero, so callers see the zero case
     * alongside the non-zero ones.
     */
    override suspend fun getFoodCategories(): List<FoodCategoryResponse> {
        // The same one-second suspension as the other calls, cancellable in the same way.
        delay(1000)
        // A new list is built on every call, so callers may keep or compare results without
        // sharing one instance.
        return listOf(
            FoodCategoryResponse(
                id = "1",
                title = "Title 1",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                amount = Amount(200L)
            ),
            FoodCategoryResponse(
                id = "2",
                title = "Title 2",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                amount = Amount(100L)
            ),
            FoodCategoryResponse(
                id = "3",
                title = "Title 3",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                amount = Amount(50L)
            ),
            FoodCategoryResponse(
                id = "4",
                title = "Title 4",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                amount = Amount(200L)
            ),
            FoodCategoryResponse(
                id = "5",
                title = "Title 5",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                amount = Amount(200L)
            ),
            FoodCategoryResponse(
                id = "6",
                title = "Title 6",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                amount = Amount(0L)
            ),
            FoodCategoryResponse(
                id = "7",
                title = "Title 7",
                image = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
                amount = Amount(200L)
            )
        )
    }

    /**
     * The order argument is ignored, so every basket gets the same figures whatever its contents.
     */
    override suspend fun calculateOrder(order: CalculateOrder): OrderDeliveryResponse {
        // The result is available only after the wait, so any loading state shows for at least one
        // second.
        delay(1000)
        // The figures add up: orderSum 1000 plus deliverySum 500, with container, commission and
        // discount all zero, gives the total of 1500.
        return OrderDeliveryResponse(
            orderSum = Amount(1000L),
            deliverySum = Amount(500L),
            containerSum = Amount.ZERO,
            commission = Amount.ZERO,
            orderDiscountSum = Amount.ZERO,
            total = Amount(1500L),
        )
    }

    /**
     * The query is ignored, whether null or not, so every search reaches the no-results case.
     */
    override suspend fun searchAddress(query: String?): LinkedList<FoodAddressResponse> {
        delay(1000)
        // A new empty LinkedList is created on each call, so a caller that adds to it does not
        // affect later results.
        return LinkedList()
    }

    /**
     * Takes no arguments and returns one filter range plus seven cafe entries.
     */
    override suspend fun getHistoryFilters(): FoodHistoryFilterResponse {
        // Waits one second like the other list calls before building the filters.
        delay(1000)
        // minTotal and maxTotal are both zero, so the amount range is empty. minDate and maxDate
        // each call now() separately, in argument order, so the two can differ slightly. The seven
        // cafe entries have ids "1" to "7" and all share the same second argument "2".
        return FoodHistoryFilterResponse(
            minTotal = Amount.ZERO,
            maxTotal = Amount.ZERO,
            minDate = ZonedDateTime.now(),
            maxDate = ZonedDateTime.now(),
            cafes = listOf(
                CafeFilterResponse("1", "2"),
                CafeFilterResponse("2", "2"),
                CafeFilterResponse("3", "2"),
                CafeFilterResponse("4", "2"),
                CafeFilterResponse("5", "2"),
                CafeFilterResponse("6", "2"),
                CafeFilterResponse("7", "2")
            )
        )
    }

    /**
     * This is not part of FoodApi. It builds one history entry where only id varies by argument.
     * timestamp and deliveryDateTime are both read when the item is built, so they track the time of
     * each getHistory call. The dish wrapper holds six identical lines, and the delivery block
     * matches the calculateOrder result.
     */
    fun createOrderItem(id: String) = FoodOrderItemResponse(
        guid = id,
        cafeId = "2",
        customerGuid = "1",
        name = "Some name",
        phone = PhoneNumber.EMPTY,
        address = "Some address",
        externalOrderId = "1",
        status = OrderStatus.COMPLETED,
        dishes = DishWrapper(
            listOf(
                OrderDishResponse(2, "hello", Amount(123L)),
                OrderDishResponse(2, "hello", Amount(123L)),
                OrderDishResponse(2, "hello", Amount(123L)),
                OrderDishResponse(2, "hello", Amount(123L)),
                OrderDishResponse(2, "hello", Amount(123L)),
                OrderDishResponse(2, "hello", Amount(123L))
            )
        ),
        orderPaymentDetails = OrderDeliveryResponse(
            orderSum = Amount(1000L),
            deliverySum = Amount(500L),
            containerSum = Amount.ZERO,
            commission = Amount.ZERO,
            orderDiscountSum = Amount.ZERO,
            total = Amount(1500L),
        ),
        total = Amount.ZERO,
        timestamp = ZonedDateTime.now(),
        cafeLogo = "https://aws-tiqets-cdn.imgix.net/images/content/d2387a6824b04e86be1eed6ef59b80a3.jpg",
        cafeName = "Some name",
        paymentMethodGuid = "1",
        deliveryLatitude = 48.523,
        deliveryLongitude = 76.512,
        deliveryDateTime = ZonedDateTime.now(),
        notCall = false,
        additionalInfo = "Info"
    )

    /**
     * All eight parameters are ignored, so skip and take do not page the result and every filter
     * combination returns the same page.
     */
    override suspend fun getOrderHistory(
        cafeId: String?,
        totalFrom: Amount?,
        totalTo: Amount?,
        dateFrom: ZonedDateTime?,
        dateTo: ZonedDateTime?,
        skip: Int?,
        take: Int?,
        statusId: String?
    ): OrderHistoryItemsResponse {
        // The one-second wait comes before the nine items are built, so their timestamps reflect
        // the time after the delay.
        delay(1000)
        // Items are listed with ids descending from "10" to "1", and id "5" is absent, so nine
        // items are returned. Each createOrderItem call reads the clock in list order, so item
        // "10" gets the earliest timestamp. The second argument 5 is fixed and does not depend on
        // skip or take.
        return OrderHistoryItemsResponse(
            listOf(
                createOrderItem("10"),
                createOrderItem("9"),
                createOrderItem("8"),
                createOrderItem("7"),
                createOrderItem("6"),
                createOrderItem("4"),
                createOrderItem("3"),
                createOrderItem("2"),
                createOrderItem("1")
            ), 5
        )
    }
}
