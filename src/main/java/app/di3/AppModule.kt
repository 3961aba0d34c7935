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
            RemoteDataSourceDefinition.instance(this, it)
        }
        single(createdAtStart = false) {
            LocalDataSourceDefinition.instance(this, it)
        }
        factory {
            RequestFactoryDefinition.instance(this, it)
        } bind ClientFactory::class
        single {
            DefaultFormatDefinition.instance(this, it)
        }
        single(named(ClientProvider.ClientType.SSE)) {
            SseFormatDefinition.instance(this, it)
        }
        single(named(ClientProvider.ClientType.MULTIPART)) {
            MultipartFormatDefinition.instance(this, it)
        }
        single(named("RETROFIT_BASE_ADDRESS")) {
            RetrofitDefinition.instance(this, it)
        }
        single(createdAtStart = false) {
            ServiceDefinition.instance(this, it)
        }
        single(named("MODULE_MULTIPART_RETROFIT")) {
            MultipartServiceDefinition.instance(this, it)
        }
        single {
            ServiceAdapterDefinition.instance(this, it)
        }
        single {
            CookieManagerDefinition.instance(this, it)
        }
        single {
            NetworkClientDefinition.instance(this, it)
        }
    }
}
