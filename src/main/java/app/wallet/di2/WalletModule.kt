/*
 * Koin module for the wallet feature. The API, store and REST gateway are singletons bound to
 * their gateway interfaces, so the interactor resolves them by interface type.
 */
package app.wallet.di2

import app.wallet.data.WalletApi
import app.wallet.data.WalletRestGateway
import app.wallet.data.WalletStore
import wallet.interactor.WalletInteractor
import wallet.interactor.WalletLocalGateway
import wallet.interactor.WalletRemoteGateway
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val WalletModule = module {

    single<WalletInteractor> {
        WalletInteractor(
            get<WalletLocalGateway>(),
            get<WalletRemoteGateway>()
        )
    }

    single<WalletApi> {
        // Requires a Retrofit singleton in the Koin graph; without one, resolution fails at first
        // use.
        get<Retrofit>().create(WalletApi::class.java)
    } bind WalletApi::class

    single<WalletStore> {
        WalletStore()
    } bind WalletLocalGateway::class

    single<WalletRestGateway> {
        WalletRestGateway(get<WalletApi>())
    } bind WalletRemoteGateway::class
}
