/*
 * Registers the user feature's Koin singletons: an in-memory store, a REST gateway, the interactor
 * and the Retrofit-built UserApi.
 */
package app.user

import veldalin.nambaone.wallet.data.user.api.UserApi
import app.user.data.UserRestGateway
import veldalin.nambaone.wallet.data.user.api.UserStoreImpl
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import user.interactor.UserInteractor
import user.interactor.UserLocalGateway
import user.interactor.UserRemoteGateway

internal val UserModule = module {

    single { UserStoreImpl() } bind UserLocalGateway::class

    // get() resolves the UserApi defined further down, because Koin resolves definitions lazily.
    single { UserRestGateway(get()) } bind UserRemoteGateway::class

    single { UserInteractor(get(), get(), get()) }

    single<UserApi> {
        // Koin fails at resolution time if no Retrofit is registered under this qualifier.
        get<Retrofit>(named("RETROFIT_BASE_ADDRESS")).create(UserApi::class.java)
    }
}
