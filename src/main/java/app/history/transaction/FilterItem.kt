package app.history.transaction

/**
 * One chip of the history filter bar; the chip's title and checked state are keyed by its type.
 */
data class FilterItem(val type: FilterType)
