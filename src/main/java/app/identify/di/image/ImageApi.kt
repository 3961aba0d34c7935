/*
 * Declares the Retrofit endpoints for public and private image uploads and for downloading a
 * transaction's receipt PDF.
 */
package app.identify.di.image

import veldalin.nambaone.wallet.data.image.model.PrivateImage
import veldalin.nambaone.wallet.data.image.model.PublicImage
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ImageApi {
    /**
     * Each upload sends one multipart part; the caller chooses its form field name.
     */
    @Multipart
    @POST("file/upload/customer/public")
    suspend fun uploadPublicImage(@Part formPart: MultipartBody.Part): PublicImage

    @Multipart
    @POST("file/upload/customer/private")
    suspend fun uploadPrivateImage(@Part formPart: MultipartBody.Part): PrivateImage

    /**
     * Wrapped in Response so the caller gets the raw body stream instead of a parsed model.
     */
    @GET("payment/wallet/wallet-transactions/{transactionGuid}/pdf")
    suspend fun getTransactionPdf(
        @Path("transactionGuid") transactionGuid: String,
        @Query("timezoneOffset") timezoneOffset: Long
    ): Response<ResponseBody>
}
