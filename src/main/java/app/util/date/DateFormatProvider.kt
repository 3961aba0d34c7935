/*
 * Each call makes a new yyyy-MM-dd SimpleDateFormat in the current default locale.
 */
package app.util.date

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatProvider {
    val instance: () -> SimpleDateFormat = { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
}
