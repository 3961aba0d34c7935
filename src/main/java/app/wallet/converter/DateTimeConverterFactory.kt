/*
 * Gives Retrofit a DateTimeStringConverter for parameters of exactly type ZonedDateTime, and
 * returns null for any other type so other converter factories are consulted.
 */
package app.wallet.converter

import org.threeten.bp.ZonedDateTime
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class DateTimeConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return if (type == ZonedDateTime::class.java)
            DateTimeStringConverter()
        else null
    }
}
