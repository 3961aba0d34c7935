package rangepicker

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.annotation.StyleRes

/**
 * Receives the date picked on the wheel of [SpinnerDatePicker].
 */
fun interface DatePickerListener {
    fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
}

/**
 * Spinner ("wheel") date picker placed into [container], styled by [theme]. Changes go to
 * [onDateChangedListener] while [isConfigured] is true.
 */
class SpinnerDatePicker(
    private val container: ViewGroup,
    @StyleRes theme: Int
) {
    private val datePicker = DatePicker(ContextThemeWrapper(container.context, theme), null, 0, theme)

    var isConfigured: Boolean = false

    var onDateChangedListener: DatePickerListener? = null

    init {
        container.removeAllViews()
        container.addView(datePicker)
    }

    /** Moves the wheel to the date; month is 0-based as in [java.util.Calendar]. */
    fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        datePicker.init(year, month, dayOfMonth) { view, y, m, d ->
            if (isConfigured) onDateChangedListener?.onDateChanged(view, y, m, d)
        }
    }

    /** Redraws the wheels after the date or bounds changed. */
    fun refreshSpinners() {
        datePicker.requestLayout()
        datePicker.invalidate()
    }

    /** Reports the date now on the wheel to the listener. */
    fun notifyDateChanged() {
        if (isConfigured) {
            onDateChangedListener?.onDateChanged(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }
    }
}
