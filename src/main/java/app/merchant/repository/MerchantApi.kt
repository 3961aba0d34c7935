/*
 * Declares the Retrofit endpoints for merchant tags, paged merchant search, payment links and
 * merchant details.
 */
package app.merchant.repository

import veldalin.nambaone.wallet.data.merchant.model.MerchantInfoResponse
import veldalin.nambaone.wallet.data.merchant.model.MerchantResponse
import veldalin.nambaone.wallet.data.merchant.model.PaymentLinkResponse
import veldalin.nambaone.wallet.data.merchant.model.TagRequest
import veldalin.nambaone.wallet.domain.shared.model.PagedResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MerchantApi {
    /**
     * With the default null, Retrofit omits searchString from the URL.
     */
    @GET("api/v1/merchants/tags")
    suspend fun getMerchantTags(
        @Query("searchString") searchString: String? = null
    ): List<TagRequest>

    /**
     * Null arguments are left out of the query; a sortLocOrigin list repeats the key once per
     * value, and skip with take select the page.
     */
    @GET("api/v1/merchants")
    suspend fun searchMerchants(
        @Query("searchString") searchString: String,
        @Query("tagGuids") tagGuids: String?,
        @Query("sortLocOrigin") sortLocOrigin: List<Double>?,
        @Query("topLeftBox") boundingBoxTopLeft: String?,
        @Query("bottomRightBox") boundingBoxBottomRight: String?,
        @Query("skip") skip: Int?,
        @Query("take") take: Int?,
        @Query("sort") sort: Any?
    ): PagedResponse<MerchantResponse>

    @GET("api/v1/merchants/{id}/payment-link")
    suspend fun getPaymentLink(@Path("id") id: String): PaymentLinkResponse

    /**
     * Details come from the v2 path while the other calls use v1.
     */
    @GET("api/v2/merchants/{id}")
    suspend fun getMerchantInfo(@Path("id") id: String): MerchantInfoResponse
}
