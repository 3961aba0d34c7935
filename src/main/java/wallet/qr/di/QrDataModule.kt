/*
 * Koin module for the QR data layer: Retrofit builds QrApi, one shared gateway is exposed as
 * QrRemoteGateway, and a new QrCodeInteractor is built each time one is resolved.
 */
package wallet.qr.di

import android.content.Context
import app.qr.gateway.QrCodeInteractor
import app.qr.gateway.QrRemoteGateway
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import wallet.qr.api.QrApi
import wallet.qr.api.QrCodeRestGateway

val QrDataModule = module {

    single {
        get<Retrofit>().create(QrApi::class.java)
    } bind QrApi::class

    single {
        QrCodeRestGateway(get())
    } bind QrRemoteGateway::class

    factory {
        QrCodeInteractor(get(), get<Context>().contentResolver, com.google.zxing.qrcode.QRCodeReader(), get())
    }

}
