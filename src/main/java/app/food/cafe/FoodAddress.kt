/*
 * Immutable point given as latitude and longitude plus its address text.
 */
package app.food.cafe

data class FoodAddress(
    val latitude: Double,
    val longitude: Double,
    val address: String
)
