package app.util.date

import android.content.Context
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import veldalin.wallet.nambaone.R

/**
 * Formats the server's dates for display, in the device's zone and locale. Days are compared in
 * the device's zone, so two instants on the same local day share one header.
 */
object DateFormatter {

    private fun local(date: ZonedDateTime): ZonedDateTime = date.withZoneSameInstant(ZoneId.systemDefault())

    private fun pattern(pattern: String): DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())

    /** Whether both dates fall on the same local day. */
    fun isSameDay(first: ZonedDateTime?, second: ZonedDateTime?): Boolean {
        if (first == null || second == null) return first == second
        return local(first).toLocalDate() == local(second).toLocalDate()
    }

    /** "Today", "Yesterday" or the full date, for a day header. */
    fun formatDate(date: ZonedDateTime, context: Context): String {
        val day = local(date).toLocalDate()
        val today = LocalDate.now(ZoneId.systemDefault())
        return when (day) {
            today -> context.getString(R.string.date_today)
            today.minusDays(1) -> context.getString(R.string.date_yesterday)
            else -> pattern(if (day.year == today.year) "d MMMM" else "d MMMM yyyy").format(day)
        }
    }

    /** Same as [formatDate] with a context: the title of a day in a list. */
    fun formatDayTitle(date: ZonedDateTime, context: Context): String = formatDate(date, context)

    /** Date and time, e.g. 05.03.2021 14:07; empty for no date. */
    fun format(date: ZonedDateTime?): String = date?.let { pattern("dd.MM.yyyy HH:mm").format(local(it)) } ?: ""

    /** The date alone, e.g. 05.03.2021, in the locale of [context]. */
    fun format(date: ZonedDateTime, context: Context): String =
        DateTimeFormatter.ofPattern("dd.MM.yyyy", context.resources.configuration.locales[0]).format(local(date))

    /** Short date and time of a list row, e.g. 5 March, 14:07. */
    fun formatDate(date: ZonedDateTime): String = pattern("d MMMM, HH:mm").format(local(date))

    /** Day header and time, e.g. Today, 14:07. */
    fun formatDateTime(date: ZonedDateTime, context: Context): String =
        context.getString(R.string.date_time_format, formatDate(date, context), formatTime(date))

    /** The time alone, e.g. 14:07. */
    fun formatTime(date: ZonedDateTime): String = pattern("HH:mm").format(local(date))
}
