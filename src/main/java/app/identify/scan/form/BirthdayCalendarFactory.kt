/*
 * Creates the birthday Calendar on first use, set to the current moment.
 */
package app.identify.scan.form

import java.util.Calendar

object BirthdayCalendarFactory : Function0<Calendar> {
    override fun invoke(): Calendar {
        return Calendar.getInstance()
    }
}
