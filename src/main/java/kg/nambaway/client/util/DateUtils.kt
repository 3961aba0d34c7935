/*
 * Parses, formats and compares date strings in several fixed patterns, turns minute and second
 * counts into localized duration text, and builds epoch-millisecond ranges for a day or a month.
 * Each formatter is created per call with the default locale, so month names in "dd MMM yyyy,
 * HH:mm" strings follow the device language. Day and month ranges come from the start-of-day and
 * end-of-day helpers and are then shifted by the default zone's current UTC offset. Parse failures
 * are printed and become false, null, Date(0) or an unchanged calendar instead of being thrown,
 * except in getDayPeriod.
 */
package kg.nambaway.client.util

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import androidx.core.util.Pair

object DateUtils {

    fun compareTime(first: String, second: String) = compare("HH:mm", first, second)
    fun compareDate(first: String, second: String) = compare("dd.MM", first, second)
    fun compareDateTime(first: String, second: String) = compare("dd.MM.yyyy HH:mm:ss", first, second)
    /**
     * Returns true when both strings format back to the same text or the first is earlier. For
     * example, "10:00" vs "10:00" and "09:30" vs "10:00" give true, "11:00" vs "10:00" gives
     * false, and any unparseable input also gives false.
     */
    private fun compare(format: String, firstDate: String, secondDate: String): Boolean {

        val sdf = SimpleDateFormat(format, Locale.getDefault())
        try {
            val firstParsedDate: Date = sdf.parse(firstDate)
            val secondParsedDate: Date = sdf.parse(secondDate)
            val firstParsedFormatedDate: String = sdf.format(firstParsedDate)
            val secondParsedFormatedDate: String = sdf.format(secondParsedDate)
            if (sdf.format(firstParsedDate) == sdf.format(secondParsedDate))
                return true
            return firstParsedDate!!.before(secondParsedDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun formatDate(date: Long): String {
        return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(date)
    }

    fun isToday(date: Long): Boolean {
        return android.text.format.DateUtils.isToday(date)
    }

    /**
     * Reads the same pattern that formatDate writes, and returns null instead of throwing when the
     * text does not match.
     */
    fun stringToDate(strDate: String): Date? {
        var date: Date? = null
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
        try {
            date = simpleDateFormat.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * The hour part is added only from 60 minutes up, and the minute part only for a nonzero
     * remainder. So 135 gives "2 <hour> 15 <minute>", 45 gives " 45 <minute>" with a leading
     * space, and 0 falls through to "0 <minute>".
     */
    fun getTimeFromMins(context: Context, mins: Int): String {
        val builder = StringBuilder()
        if (mins >= 60) {
            builder.append("${mins % (60 * 60) / 60} ${context.getString(R.string.taxi_unit_hour)}")
        }
        val minutes = mins % 60
        if (minutes > 0) {
            builder.append(" $minutes ${context.getString(R.string.taxi_unit_minute)}")
        }
        if (builder.isEmpty()) {
            builder.append("0 " + context.getString(R.string.taxi_unit_minute))
        }
        return builder.toString()
    }

    /**
     * For 3725, minutes is 62, which gives 1 hour, then 2 minutes (held in seconds) and 5 seconds.
     * For 30, the builder is still empty before the seconds are appended, so the result is "0
     * <minute> 30 <second>".
     */
    fun getTimeFromSeconds(context: Context, sec: Int): String {
        val builder = StringBuilder()

        val minutes = sec / 60
        if (minutes >= 60) {
            builder.append("${minutes % (60 * 60) / 60} ${context.getString(R.string.taxi_unit_hour)}")
        }
        val seconds = minutes % 60
        if (seconds > 0) {
            builder.append(" $seconds ${context.getString(R.string.taxi_unit_minute)}")
        }
        if (builder.isEmpty()) {
            builder.append("0 " + context.getString(R.string.taxi_unit_minute))
        }
        val ls = sec % 60
        if (ls > 0) {
            builder.append(" $ls ${context.getString(R.string.taxi_unit_second)}")
        }
        return builder.toString()
    }

    fun secondsToMinutes(secondsInt: Int): Int {
        val p = 60
        // Rounds up to whole minutes: 0 gives 0, 60 gives 1, 61 gives 2.
        return (secondsInt + p - 1) / p
    }

    fun hoursToMinutes(hours: Double): Double {
        return hours * 60
    }

    /**
     * Moves a formatDate-style string to midnight on the 1st of its month, with Monday as the
     * first day of the week. If parsing fails, the returned calendar still holds the current time.
     */
    fun getCalendarByMonth(date: String): Calendar {
        var parsedDate: Date
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
        try {
            parsedDate = simpleDateFormat.parse(date)
            calendar.time = parsedDate
            val day = 0
            calendar.set(Calendar.HOUR_OF_DAY, day)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)

            val dayInMonth = 1
            calendar.set(Calendar.DAY_OF_MONTH, dayInMonth)

            val firstDayOfTheWeek: Int = Calendar.MONDAY
            calendar.firstDayOfWeek = firstDayOfTheWeek

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return calendar
    }

    /**
     * Number of milliseconds the default zone is ahead of UTC right now, daylight saving included.
     * For example, UTC+6 gives 21600000.
     */
    private fun getOffset(): Int {
        val timezone = TimeZone.getDefault()
        return timezone.getOffset(GregorianCalendar.getInstance(timezone).timeInMillis)
    }

    /**
     * The text must match stringToDate's pattern, because a null result throws at the !!. The
     * bounds are the local 00:00:00.000 and 23:59:59.999 of that day, each plus getOffset.
     */
    fun getDayPeriod(strDate: String): Pair<Long, Long> {
        val date = stringToDate(strDate)!!
        val dayStart = getDayStartTime(date).time + getOffset()
        val dayEnd = getDayEndTime(date).time + getOffset()
        return Pair(dayStart, dayEnd)
    }

    /**
     * Only the month field of calendar is read. The year comes from Calendar.getInstance() inside
     * the helpers, so the range always falls in the current year.
     */
    fun getMonthPeriod(calendar: Calendar): Pair<Long, Long> {
        return Pair(
                getMonthFirstDay(calendar.get(Calendar.MONTH) + 1) + getOffset(),
                getMonthLastDay(calendar.get(Calendar.MONTH) + 1) + getOffset()
        )
    }

    /**
     * mon is 1-based, so 1 means January. The result is the local start of day 1 of that month.
     */
    fun getMonthFirstDay(mon: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, mon - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.timeZone = TimeZone.getDefault()
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        return getDayStartTime(calendar.time).time
    }

    private fun getMonthLastDay(mon: Int): Long {
        val calendar = Calendar.getInstance()
        // Day is set to 1 before the month so that getActualMaximum measures the target month. If
        // today is the 31st and mon is 2, keeping day 31 would let February 31 roll over into
        // March.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, mon - 1)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.timeZone = TimeZone.getDefault()
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        return getDayEndTime(calendar.time).time
    }

    fun getDayStartTime(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    fun getDayEndTime(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // The end is the last millisecond of the same day, so a timestamp equal to it still lies
        // inside the day.
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        return cal.time
    }

    /**
     * A null time returns Date(0) at once. An unparseable time also yields Date(0), because
     * fakeMills keeps its initial 0. Otherwise profile.inaccuracy is added to the parsed epoch
     * milliseconds.
     */
    fun getFakeTimeFromString(time: String?, profile: Profile): Date {
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        var fakeMills = 0L
        try {
            val mills = format.parse(time ?: return Date(0)).time
            fakeMills = mills + profile.inaccuracy
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return Date(fakeMills)
    }
}
