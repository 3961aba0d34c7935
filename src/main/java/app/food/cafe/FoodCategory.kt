/*
 * Immutable category entry with id, title, image reference and an Amount.
 */
package app.food.cafe

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class FoodCategory(
    val id: String,
    val title: String,
    val image: String,
    val amount: Amount,
)
