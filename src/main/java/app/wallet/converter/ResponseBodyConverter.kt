/*
 * Unwraps responses: the delegate parses the body into a BaseResponse, and only its data goes back
 * to the caller.
 */
package app.wallet.converter

import veldalin.wallet.nambaone.infrastructure.converter.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(
    private val delegate: Converter<ResponseBody, BaseResponse<T>>
) : Converter<ResponseBody, T?> {
    // An empty body yields null instead of being parsed
    override fun convert(responseBody: ResponseBody): T? =
        with(responseBody) {
            // A length of -1 means the length is unknown, so such bodies are still parsed.
            if (contentLength() != 0L) {
                delegate.convert(this)?.data
            } else {
                null
            }
        }
}
