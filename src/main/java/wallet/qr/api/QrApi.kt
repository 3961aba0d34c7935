/*
 * Declares the Retrofit endpoints for generating a transfer QR, looking up a payee by QR token and
 * creating a merchant QR; each is a suspend call that returns the deserialized response body.
 */
package wallet.qr.api

import veldalin.nambaone.wallet.data.qr.model.MerchantQrRequest
import veldalin.nambaone.wallet.data.qr.model.TransferPayeeResponse
import veldalin.nambaone.wallet.data.qr.model.TransferQrRequest
import veldalin.nambaone.wallet.data.qr.model.TransferToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface QrApi {

    @POST("payment/transfer/qr/generate")
    suspend fun generateTransferQr(@Body request: TransferQrRequest): TransferToken

    /**
     * The token fills the URL path segment, and the request sends no body.
     */
    @GET("payment/transfer/qr/{token}")
    suspend fun getTransferQrInfo(@Path("token") token: String): TransferPayeeResponse

    @POST("payment/payment/me/cqr")
    suspend fun generateMerchantQr(@Body body: String): MerchantQrRequest

}
