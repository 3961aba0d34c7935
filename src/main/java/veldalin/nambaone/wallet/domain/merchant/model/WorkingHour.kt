/*
 * Models one row of a merchant's opening schedule and turns it into display text. weekName maps
 * the row kind to a string resource, and for EVERY_DAY it picks between two resources depending on
 * whether both break times are set. The visibility flags tell the caller which parts to show.
 * formattedWorkingHours builds the "open-close" text from the times passed in, not the stored
 * ones.
 */
package veldalin.nambaone.wallet.domain.merchant.model

import android.content.Context
import veldalin.wallet.nambaone.R

data class WorkingHour(
    val name: EnumWorkingHour,
    val openTime: String,
    val closeTime: String,
    val breakTimeStart: String,
    val breakTimeEnd: String,
    val isDayOff: Boolean
){
    /**
     * Returns a resource id, not text, so the caller resolves it with a Context.
     */
    val weekName: Int
        get() = when (name) {
            EnumWorkingHour.MONDAY -> R.string.short_monday
            EnumWorkingHour.TUESDAY -> R.string.short_tuesday
            EnumWorkingHour.WEDNESDAY -> R.string.short_wednesday
            EnumWorkingHour.THURSDAY -> R.string.short_thursday
            EnumWorkingHour.FRIDAY -> R.string.short_friday
            EnumWorkingHour.SATURDAY -> R.string.short_saturday
            EnumWorkingHour.SUNDAY -> R.string.short_sunday
            EnumWorkingHour.DAY_AND_NIGHT -> R.string.day_and_night
            EnumWorkingHour.EVERY_DAY -> if (isVisibleBreakTime) R.string.without_weekends else R.string.every_day
            EnumWorkingHour.WEEKEND -> R.string.weekends
            EnumWorkingHour.WEEKDAYS -> R.string.week_days
            else -> R.string.unknown
        }

    /**
     * WEEKEND counts as visible even when both times are empty.
     */
    val isVisibleWorkTime: Boolean
        get() =  (openTime.isNotEmpty() && closeTime.isNotEmpty()) || name == EnumWorkingHour.WEEKEND

    val isVisibleBreakTime: Boolean
        get() = breakTimeStart.isNotEmpty() && breakTimeEnd.isNotEmpty()

    /**
     * Day-off rows return a dash and WEEKEND rows a fixed label before any times are read; for
     * example, 09:00:00 and 18:30 give 09:00-18:30.
     */
    fun formattedWorkingHours(context: Context, open: String, close: String): String {

        if (isDayOff) {
            return "—"
        }
        if (name == EnumWorkingHour.WEEKEND) {
            return context.getString(R.string.weekend)

        }
        // Drop the trailing seconds part when the time has more than one ':'
        val getLocalTimeTwo = run {
            var count = 0

            for (element in open) {
                if (element == ':') {
                    count++
                }
            }
            if (count > 1) {
                open.substringBeforeLast(":", open)
            } else {
                open
            }
        }
        val getLocalTimeOne = run {
            var count = 0

            for (element in close) {
                if (element == ':') {
                    count++
                }
            }
            if (count > 1) {
                close.substringBeforeLast(":", close)
            } else {
                close
            }
        }
        return "${getLocalTimeTwo}-${getLocalTimeOne}"
    }
}
