/*
 * Wraps one RangeType so it can be a row in the preset list.
 */
package rangepicker

data class Range(val type: RangeType)
