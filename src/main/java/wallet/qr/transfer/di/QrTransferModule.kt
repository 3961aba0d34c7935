/*
 * Koin module for the SPP transfer layer; every binding is a single, so one SppApi, remote
 * repository, in-memory local gateway and interactor are shared.
 */
package wallet.qr.transfer.di

import app.spp.gateway2.ServiceLocalGateway
import app.spp.gateway2.ServiceRemoteGateway
import app.spp.gateway2.SppInteractor
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import app.spp.gateway.SppApi
import app.spp.gateway.SppInMemoryGateway
import app.spp.gateway.SppRepositoryImpl

val QrTransferModule = module {

    single {
        get<Retrofit>().create(SppApi::class.java)
    } bind SppApi::class

    single {
        SppRepositoryImpl(get())
    } bind ServiceRemoteGateway::class

    single {
        // Being a single, any state it holds lasts as long as the Koin container.
        SppInMemoryGateway()
    } bind ServiceLocalGateway::class

    single {
        SppInteractor(get(), get())
    }

}
