/*
 * Declares the Retrofit endpoints for reading, adding and removing favourite contacts, for
 * resolving phone numbers to payees and for confirming transfers by phone, agent top-up or QR.
 * Every call is a suspend function, so it must run inside a coroutine.
 */
package app.transfer.data

import veldalin.nambaone.wallet.data.transfer.model.PayeeResponse
import veldalin.nambaone.wallet.data.transfer.model.TransferAgentRequest
import veldalin.nambaone.wallet.data.transfer.model.TransferFavouriteRequest
import veldalin.nambaone.wallet.data.transfer.model.TransferPhoneRequest
import veldalin.nambaone.wallet.data.transfer.model.TransferQrRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import transfer.model.TransferFavouriteResponse

interface TransferApi {

    @GET("customers/contacts-favourites")
    suspend fun getFavourites(): List<TransferFavouriteResponse>

    /**
     * The PUT body has the same type that getFavourites returns, so an entry read from the server
     * can be sent back unchanged.
     */
    @PUT("customers/contacts-favourites")
    suspend fun addFavourite(
        @Body favourite: TransferFavouriteResponse,
    )

    /**
     * The publicId goes into the URL path, not into a request body.
     */
    @DELETE("customers/contacts-favourites/{publicId}")
    suspend fun removeFavourite(
        @Path("publicId") publicId: String,
    )

    /**
     * Accepts a batch of numbers and returns the payees that match them. The gateway's validate
     * sends one number and reads only the first result.
     */
    @POST("payment/wallet/sync-phone-numbers")
    suspend fun syncPhoneNumbers(
        @Body request: TransferFavouriteRequest,
    ): List<PayeeResponse>

    @POST("payment/transfer/public-id/confirm")
    suspend fun transferByPhone(
        @Body request: TransferPhoneRequest,
    )

    @POST("payment/agent-transfer/topup/public-id/confirm")
    suspend fun transferAgent(
        @Body request: TransferAgentRequest,
    )

    @POST("payment/transfer/qr/confirm")
    suspend fun transferByQr(
        @Body request: TransferQrRequest,
    )
}
