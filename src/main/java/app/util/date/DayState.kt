/*
 * Holds today's local date and the time left until the next local midnight. Both are computed when
 * the object initializes and again on every refresh call.
 */
package app.util.date

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

object DayState {
    lateinit var today: LocalDate

    /** Milliseconds from the last refresh until the next local midnight. */
    var endOfDayMillis: Long = 0
    /**
     * Epoch milliseconds at which refresh last ran.
     */
    var lastRefresh: Long = 0

    init {
        refresh()
    }

    fun refresh() {
        val zone = ZoneId.systemDefault()
        val now = LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), zone)
        lastRefresh = System.currentTimeMillis()
        val nextMidnight = now.toLocalDate().atStartOfDay().plusDays(1)

        // At 23:30 local time, nextMidnight is 00:00 the next day, so endOfDayMillis is 1,800,000.
        endOfDayMillis = Duration.between(now, nextMidnight).toMillis()
        today = now.toLocalDate()
    }
}
