package kg.nambaway.client.util

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener
import kg.nambaway.client.data.model.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picker listener for the order time. The picker shows device time (server time plus
 * profile.inaccuracy, see DateUtils.getFakeTimeFromString), so the picked date is shifted back by
 * the inaccuracy and handed on as server time in "dd.MM.yyyy HH:mm:ss".
 */
class DateTimeListener(
    private val profile: Profile,
    private val action: OnAction,
) : SlideDateTimeListener() {

    interface OnAction {
        fun setTime(orderTime: String)
    }

    override fun onDateTimeSet(date: Date) {
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        action.setTime(format.format(Date(date.time - profile.inaccuracy)))
    }
}
