/*
 * Registers the transfer stack with Koin as singletons: a Retrofit-built TransferApi, a REST
 * gateway bound as the remote gateway, a favourites store bound as the local gateway, and the
 * interactor.
 */
package app.wallet.transaction.di

import app.transfer.data.FavouriteContactsStore
import app.transfer.data.TransferApi
import app.transfer.data.TransferRestGateway
import retrofit2.Retrofit
import org.koin.dsl.bind
import org.koin.dsl.module
import transfer.interactor.TransferInteractor
import transfer.interactor.TransferLocalGateway
import transfer.interactor.TransferRemoteGateway

val TransactionModule = module {
    single<TransferApi> {
        get<Retrofit>().create(TransferApi::class.java)
    }
    single {
        TransferRestGateway(get<TransferApi>())
    } bind TransferRemoteGateway::class
    single {
        FavouriteContactsStore()
    } bind TransferLocalGateway::class
    single {
        // Both get() calls resolve from the interactor's constructor parameter types, so each type
        // must be registered.
        TransferInteractor(get(), get())
    }
}
