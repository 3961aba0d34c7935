/*
 * Hands out OkHttp builders and clients that share a 30-second connect, read and write timeout and
 * the same four interceptors in a fixed order; build gives a client with nothing added.
 */
package app.net.ssl

import android.content.Context
import app.network.errorhandling.ErrorInterceptor
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.DateHeaderInterceptor
import app.network.interceptor.LocaleInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The base client factory (bound as ClientFactory): a fresh builder with the locale, session,
 * server-date and error interceptors, which PlainClient / EncryptClient wrap and extend.
 */
class RequestFactory(
    private val context: Context,
    private val sessionInterceptor: AuthHeaderInterceptor,
    private val dateInterceptor: DateHeaderInterceptor,
    private val errorInterceptor: ErrorInterceptor,
    private val localeInterceptor: LocaleInterceptor
) : ClientFactory {

    /**
     * Application interceptors run in the order they are added, so a request passes
     * localeInterceptor, sessionInterceptor, dateInterceptor, then errorInterceptor, and the
     * response reaches errorInterceptor first. Each call returns a new builder, so extending one
     * leaves the others unchanged.
     */
    override fun createBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(localeInterceptor)
        .addInterceptor(sessionInterceptor)
        .addInterceptor(dateInterceptor)
        .addInterceptor(errorInterceptor)

    /**
     * Every call builds a separate client from a fresh builder.
     */
    override fun build(): OkHttpClient = createBuilder().build()

    private companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}
