/*
 * Immutable name and id pair, listed in FoodHistoryFilter's cafes.
 */
package app.food.cafe

data class CafeFilter(
    val name: String,
    val id: String,
)
