package app.net.ssl

import app.network.interceptor.EncryptInterceptor
import okhttp3.OkHttpClient

/** Factory to create an [OkHttpClient] for encrypt data. */
class EncryptClient(
    private val okHttpClient: ClientFactory,
    private val encryptInterceptor: EncryptInterceptor
) :
    ClientFactory {
    override fun build(): OkHttpClient = createBuilder().build()

    /**
     * Returns the first builder from the wrapped factory with the EncryptInterceptor added.
     */
    override fun createBuilder(): OkHttpClient.Builder {
        val httpClient = okHttpClient.createBuilder()
        return with(httpClient) {
            addInterceptor(encryptInterceptor)
            // A second builder from the wrapped factory also gets the interceptor
            okHttpClient.createBuilder().addInterceptor(encryptInterceptor)
            // This is the first builder, so the built client uses it.
            this
        }
    }
}
