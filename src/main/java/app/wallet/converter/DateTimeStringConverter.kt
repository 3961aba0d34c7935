package app.wallet.converter

import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Converter

class DateTimeStringConverter : Converter<ZonedDateTime, String> {

    override fun convert(time: ZonedDateTime): String {
        return dateFormatter.format(time.withZoneSameInstant(ZoneOffset.UTC))
    }

    companion object {
        /**
         * 'Z' is literal, so convert turns the value to UTC before formatting.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }
}
