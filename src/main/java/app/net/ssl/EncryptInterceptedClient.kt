/*
 * Adds the encrypt/decrypt interceptor to the builder taken from the wrapped factory, and builds
 * the client from that builder.
 */
package app.net.ssl

import app.network.interceptor.EncryptDecryptInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient

/** Factory to create an [OkHttpClient] with the default encrypt interceptor. */
class EncryptInterceptedClient (
    private val okHttpClient: ClientFactory,
    private val encryptInterceptor: EncryptDecryptInterceptor,
    gson: Gson
) : ClientFactory {
    override fun build(): OkHttpClient = createBuilder().build()

    /**
     * The interceptor is added after those already on the wrapped builder, so it sees each request
     * after they have run.
     */
    override fun createBuilder(): OkHttpClient.Builder {
        val httpClient = okHttpClient.createBuilder()
        return with(httpClient) {
            addInterceptor(encryptInterceptor)
            this
        }
    }
}
