/*
 * Chooses a client factory for each client type, fills its constructor arguments from the global
 * Koin container, and returns the built OkHttpClient.
 */
package app.net.ssl

import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

object ClientProvider: KoinComponent {

    /**
     * Each call builds a new client; the when expression must cover every ClientType, so a new
     * constant needs its own branch.
     */
    fun create(type: ClientType): OkHttpClient {
        return when (type) {
            ClientType.SSE -> EncryptClient(get(), get())
            ClientType.MULTIPART -> PlainClient(get(), get())
            ClientType.DEFAULT -> EncryptInterceptedClient(get(), get(), get())
        }.build()
    }

    /**
     * The get() calls here resolve through the started Koin.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    enum class ClientType {
        SSE, MULTIPART, DEFAULT
    }

}
