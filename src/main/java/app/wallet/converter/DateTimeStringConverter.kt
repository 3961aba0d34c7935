package app.wallet.converter

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Converter

class DateTimeStringConverter : Converter<ZonedDateTime, String> {

    override fun convert(time: ZonedDateTime): String {
        return dateFormatter.format(time)
    }

    companion object {
        /**
         * 'Z' is literal; the local time in the value's own zone is written, not converted to UTC.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }
}
