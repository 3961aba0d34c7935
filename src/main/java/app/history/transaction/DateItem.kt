package app.history.transaction

import org.threeten.bp.ZonedDateTime

/**
 * Header for one day; data equality lets the diff treat headers with equal dates as the same.
 * A date row in the history list, keeping the date with its zone.
 */
data class DateItem(val date: ZonedDateTime) : ListItem()
