package app.core.mapper

import app.food.cafe.OrderDelivery
import app.food.cafe.FoodTag
import veldalin.nambaone.wallet.data.food.model.OrderDeliveryResponse
import veldalin.nambaone.wallet.data.food.model.TagRequest
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * Response-to-domain mappers of the food screens. Absent fields become empty strings, zero, false
 * or Amount.ZERO, as FoodRepositoryImpl does for the other food responses.
 */
fun TagRequest.toModel(): FoodTag = FoodTag(
    id = id,
    title = title,
    image = image.orEmpty(),
    order = order ?: 0,
    parentGuid = parentGuid.orEmpty(),
    active = active ?: false,
    tagGuid = tagGuid.orEmpty(),
)

fun OrderDeliveryResponse.toModel(): OrderDelivery = OrderDelivery(
    total = total ?: Amount.ZERO,
    orderSum = orderSum ?: Amount.ZERO,
    containerSum = containerSum ?: Amount.ZERO,
    commission = commission ?: Amount.ZERO,
    orderDiscountSum = orderDiscountSum ?: Amount.ZERO,
    deliverySum = deliverySum ?: Amount.ZERO,
)
