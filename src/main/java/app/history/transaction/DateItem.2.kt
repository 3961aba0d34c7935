package app.history.transaction

import org.threeten.bp.ZonedDateTime

/**
 * A date row in the history list, keeping the date with its zone.
 */
internal class DateItem(
    val date: ZonedDateTime
) : ListItem()
