/*
 * Registers the networking graph in one Koin module, where each entry hands its scope and
 * parameters to a definition object that builds the value. OkHttpClient is bound three times:
 * unqualified for the default client, and under the SSE and MULTIPART qualifiers. Retrofit is also
 * bound three times, told apart by the two string qualifiers.
 */
package app.di3

import app.net.ssl.ClientFactory
import app.net.ssl.ClientProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

object AppModule {
    val instance: Module.() -> Unit = {
        single {
            GsonDefinition.instance(this, it)
        }
        single(createdAtStart = false) {
            EncryptDecryptInterceptorDefinition.instance(this, it)
        }
        single(createdAtStart = false) {
            EncryptInterceptorDefinition.instance(this, it)
        }
        factory {
            RequestFactoryDefinition.instance(this, it)
        } bind ClientFactory::class
        single {
            DefaultClientDefinition.instance(this, it)
        }
        single(named(ClientProvider.ClientType.SSE)) {
            SseClientDefinition.instance(this, it)
        }
        single(named(ClientProvider.ClientType.MULTIPART)) {
            MultipartClientDefinition.instance(this, it)
        }
        single(named("RETROFIT_BASE_ADDRESS")) {
            RetrofitDefinition.instance(this, it)
        }
        single(createdAtStart = false) {
            ApiRetrofitDefinition.instance(this, it)
        }
        single(named("MODULE_MULTIPART_RETROFIT")) {
            MultipartRetrofitDefinition.instance(this, it)
        }
        single {
            SessionStoreDefinition.instance(this, it)
        }
        single {
            CookieManagerDefinition.instance(this, it)
        }
        single {
            ContextHelperDefinition.instance(this, it)
        }
    }
}
