// Stand-in for the date/time picker library com.github.jjobes.slidedatetimepicker (no registry serves it).
package com.github.jjobes.slidedatetimepicker

import java.util.Date

/** Receives the date and time the user picked, or the cancellation. */
abstract class SlideDateTimeListener {
    abstract fun onDateTimeSet(date: Date)

    open fun onDateTimeCancel() {}
}
