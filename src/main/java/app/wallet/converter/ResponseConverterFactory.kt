/*
 * Makes every response body parse as BaseResponse<type> through Gson's converter, then unwraps it
 * to its data through ResponseBodyConverter. It never returns null, so Retrofit never asks a
 * response factory added after it.
 */
package app.wallet.converter

import com.google.gson.Gson
import veldalin.wallet.nambaone.infrastructure.converter.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

class ResponseConverterFactory(
    private val gson: Gson
) : Converter.Factory() {

    // Parses the body as BaseResponse<type> and unwraps its data
    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val baseResponseType = BaseResponseType(type)
        // Any is only a compile-time placeholder here; the real payload type travels in
        // baseResponseType.
        return ResponseBodyConverter<Any>(
            GsonConverterFactory.create(gson)
                .responseBodyConverter(baseResponseType, annotations, retrofit) as Converter<ResponseBody, BaseResponse<Any>>
        )
    }

}
