/*
 * Adds the current locale's language to every request as the x-language header.
 */
package app.network.interceptor

import app.locale2.LocaleStore
import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor(private val localeInteractor: LocaleStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on each request, so a locale change applies from the next call onward.
        val language = localeInteractor.localeInternal.language

        val requestBuilder = request.newBuilder()

        // header replaces any x-language value that is already on the request.
        requestBuilder.header(
            "x-language",
            language
        )

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
