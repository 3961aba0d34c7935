/*
 * Immutable value pairing an image reference with title and description text.
 */
package app.food.cafe

data class CafeAdditionalInfo(
    val image: String,
    val title: String,
    val description: String,
)
