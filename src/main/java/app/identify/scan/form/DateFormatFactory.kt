/*
 * Builds the display format for picked dates: two-digit day, full month name and four-digit year,
 * in the default locale.
 */
package app.identify.scan.form

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatFactory : Function0<SimpleDateFormat> {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    }
}
