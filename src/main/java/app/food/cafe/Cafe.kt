/*
 * Immutable value holder for one cafe, with text fields, open-state flags, money values as Amount,
 * a PhoneNumber and FoodTag list; only weekend and location may be null.
 */
package app.food.cafe

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class Cafe(
    val id: String,
    val title: String,
    val description: String,
    val image: String,
    val special: String,
    val isWork: Boolean,
    val workTime: String,
    val weekend: String?,
    val averageOrder: Amount,
    val location: FoodLocation?,
    val address: String,
    val phone: PhoneNumber,
    val isNew: Boolean,
    val isBest: Boolean,
    val isDiscount: Boolean,
    val maxDiscount: Amount,
    val tags: List<FoodTag>,
)
