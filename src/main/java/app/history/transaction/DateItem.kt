package app.history.transaction

import org.threeten.bp.ZonedDateTime

/**
 * Header for one day; data equality lets the diff treat headers with equal dates as the same.
 */
data class DateItem(val date: ZonedDateTime) : ListItem
