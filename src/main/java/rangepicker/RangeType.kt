package rangepicker

import androidx.annotation.StringRes
import veldalin.wallet.nambaone.R

/**
 * Preset ranges offered as chips in [RangePickerBottomSheet]; each ends "now". DAILY goes back three
 * days, the others one week, month or year.
 */
enum class RangeType(@StringRes val titleRes: Int) {
    DAILY(R.string.range_type_daily),
    WEEKLY(R.string.range_type_weekly),
    MONTHLY(R.string.range_type_monthly),
    YEARLY(R.string.range_type_yearly)
}
