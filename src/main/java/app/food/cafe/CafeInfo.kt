/*
 * Immutable detailed cafe record bundling prices and fees as Amount, flags, additional info
 * entries, dishes and FoodTag categories; unlike Cafe, weekend here is non-null and no field
 * accepts null.
 */
package app.food.cafe

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class CafeInfo(
    val id: String,
    val title: String,
    val image: String,
    val isWork: Boolean,
    val workTime: String,
    val special: String,
    val weekend: String,
    val deliveryPrice: Amount,
    val deliveryDiscount: Amount,
    val averageOrder: Amount,
    val containerPrice: Amount,
    val contractPercent: Amount,
    val discount: Amount,
    val additionalInfo: List<CafeAdditionalInfo>,
    val oneContainer: Boolean,
    val promoCodeCafe: Boolean,
    val dishes: List<Dish>,
    val categories: List<FoodTag>,
)
