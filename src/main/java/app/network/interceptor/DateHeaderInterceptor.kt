/*
 * Reads the Date header from each response and converts it to UTC epoch milliseconds, next to the
 * device clock.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class DateHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Parse errors are logged under the OkHttp tag and swallowed, so a malformed Date header
        // never fails the call.
        runCatching {
            val dateHeader = response.header("Date")
            // A missing header gives null, which skips the conversion.
            val date = dateHeader?.let { ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME) }
            if (date != null) {
                val serverTime = date.withZoneSameInstant(ZoneId.of("UTC")).toInstant()
                    .toEpochMilli()
                val deviceTime = System.currentTimeMillis()
            }
        }.onFailure { Timber.tag("OkHttp").e(it, "Failed to parse date from response header") }

        // The response is returned exactly as it was received.
        return response
    }
}
