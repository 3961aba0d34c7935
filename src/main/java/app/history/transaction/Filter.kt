/*
 * Pairs a filter category with a mutable checked flag that starts unchecked.
 */
package app.history.transaction

data class Filter(
    val type: FilterType,
    var isChecked: Boolean = false
)
