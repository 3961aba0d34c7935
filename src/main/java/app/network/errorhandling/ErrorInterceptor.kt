/*
 * Turns every non-2xx HTTP response into a thrown ServerErrorException instead of returning it. It
 * first tries to read the body as a ServerError JSON object with Gson. If that fails, it builds a
 * generic error for the status code.
 */
package app.network.errorhandling

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import okhttp3.Interceptor
import okhttp3.Response
import org.threeten.bp.ZonedDateTime

class ErrorInterceptor(private val gson: Gson) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        if (!response.isSuccessful) {
            val statusCode = response.code
            val exception = try {
                // A null body makes `!!` throw inside the try, so that case also ends in the
                // generic error. `use` closes the body after it is parsed.
                val serverError: ServerError = response.body!!.use { responseBody ->
                    gson.fromJson<ServerError>(JsonReader(responseBody.charStream()), ServerError::class.java)
                }
                ServerErrorException(statusCode, serverError)
            } catch (error: Throwable) {
                // Missing or unparsable body: report a generic error for this status code
                val errorDetail = ErrorDetail(
                    code = ErrorCode.Error,
                    errors = null,
                    metaData = null,
                    message = "",
                    occurredOn = ZonedDateTime.now()
                )
                // The status code in text form, such as "500", fills the ServerError's first
                // field.
                ServerErrorException(statusCode, ServerError(statusCode.toString(), errorDetail))
            }
            // ServerErrorException is an IOException, so it reaches the OkHttp caller as a call
            // failure with the parsed error attached.
            throw exception
        }
        return response
    }
}
