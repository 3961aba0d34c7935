/*
 * Declares the Retrofit HTTP endpoints for utility service payments as suspend functions. They
 * cover listing categories, searching services, managing favourites, verifying an account and
 * processing a payment. Verification and the additional-ids call both return an
 * SppAccountResponse, and the later calls address a transaction by an integer id in the URL path.
 */
package app.spp.gateway

import veldalin.nambaone.wallet.data.spp.model.FavouriteResponse
import veldalin.nambaone.wallet.data.spp.model.RegionRequest
import veldalin.nambaone.wallet.data.spp.model.ServicePayRequest
import veldalin.nambaone.wallet.data.spp.model.SppAccountRequest
import veldalin.nambaone.wallet.data.spp.model.SppAccountResponse
import veldalin.nambaone.wallet.data.spp.model.SppCategoryResponse
import veldalin.nambaone.wallet.data.spp.model.SppFavouriteRequest
import veldalin.nambaone.wallet.data.spp.model.SppResponse
import veldalin.nambaone.wallet.data.spp.model.WithdrawSppRequest
import veldalin.nambaone.wallet.domain.shared.model.PagedResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SppApi {

    @GET("utility/categories")
    suspend fun getCategories(): List<SppCategoryResponse>

    /**
     * The id string is substituted into the URL path, and the call returns nothing on success.
     */
    @DELETE("utility/favorites/{id}")
    suspend fun deleteFavourite(@Path(value = "id") id: String)

    @POST("utility/verify")
    suspend fun verifyAccount(@Body request: SppAccountRequest): SppAccountResponse

    /**
     * The transactionId fills the path segment and the region data goes in the JSON body.
     */
    @POST("utility/{transactionId}/additional-ids")
    suspend fun postAdditionalIds(@Path(value = "transactionId") transactionId: Int, @Body request: RegionRequest): SppAccountResponse

    /**
     * This returns Unit, so a failure surfaces only as a thrown exception, such as Retrofit's
     * HttpException for a non-2xx status.
     */
    @POST("utility/{transactionId}/process")
    suspend fun processPayment(@Path(value = "transactionId") transactionId: Int, @Body request: ServicePayRequest)

    @GET("utility/{serviceId}")
    suspend fun getService(@Path("serviceId") serviceId: String): SppResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for skip or take
     * lets the server apply its defaults.
     */
    @GET("utility/favorites")
    suspend fun getFavourites(
        @Query("skip") skip: Int?,
        @Query("take") take: Int?
    ): PagedResponse<FavouriteResponse>

    /**
     * This endpoint pages with limit and skip, while favourites page with take and skip.
     */
    @GET("utility")
    suspend fun searchServices(
        @Query("categoryId") categoryId: String?,
        @Query("searchString") searchString: String?,
        @Query("limit") limit: Int?,
        @Query("skip") skip: Int?
    ): PagedResponse<SppResponse>


    /**
     * A POST is used here, carrying the request in the body.
     */
    @POST("utility/by-external")
    suspend fun getByExternal(@Body withdrawRequest: WithdrawSppRequest): List<SppResponse>


    @POST("utility/favorites")
    suspend fun addFavourite(@Body request: SppFavouriteRequest)

}
