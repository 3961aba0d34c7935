/*
 * Passes the wrapped factory's builder through unchanged and adds no interceptor.
 */
package app.net.ssl

import com.google.gson.Gson
import okhttp3.OkHttpClient

/** Factory to create an [OkHttpClient] without encryption feature. */
class PlainClient(
    private val okHttpClient: ClientFactory,
    gson: Gson
) :
    ClientFactory {
    /**
     * Each call makes a fresh builder and a new client.
     */
    override fun build(): OkHttpClient {
        return this.createBuilder().build()
    }

    override fun createBuilder(): OkHttpClient.Builder {
        return okHttpClient.createBuilder()
    }
}
