/*
 * Declares the food service's HTTP endpoints as suspend functions for a Retrofit-generated client.
 * It covers cafe listing and details, address search, order calculation and creation, paged order
 * history and its filter options, and food categories. Each call runs as a coroutine and returns
 * the decoded response model.
 */
package app.food.api

import java.util.LinkedList
import veldalin.nambaone.wallet.data.food.model.CafeInfoResponse
import veldalin.nambaone.wallet.data.food.model.CafeResponse
import veldalin.nambaone.wallet.data.food.model.CalculateOrder
import veldalin.nambaone.wallet.data.food.model.ConfirmOrderRequest
import veldalin.nambaone.wallet.data.food.model.FoodAddressResponse
import veldalin.nambaone.wallet.data.food.model.FoodCategoryResponse
import veldalin.nambaone.wallet.data.food.model.FoodHistoryFilterResponse
import veldalin.nambaone.wallet.data.food.model.OrderDeliveryResponse
import veldalin.nambaone.wallet.data.food.model.OrderHistoryItemsResponse
import veldalin.nambaone.wallet.domain.shared.model.Amount
import org.threeten.bp.ZonedDateTime
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FoodApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so passing null for both
     * returns the unfiltered cafe list.
     */
    @GET("food/cafe")
    suspend fun getCafes(
        @Query("categoryId") categoryId: String?,
        @Query("q") searchQuery: String?,
    ): List<CafeResponse>

    @GET("food/cafe/{id}")
    suspend fun getCafeInfo(
        @Path("id") id: String,
    ): CafeInfoResponse

    @GET("food/utils/search-address")
    suspend fun searchAddress(
        @Query("q") query: String?,
    ): LinkedList<FoodAddressResponse>

    /**
     * The function returns Unit, so any response body is ignored; a non-2xx status surfaces as a
     * thrown HttpException.
     */
    @POST("food/order/create")
    suspend fun createOrder(
        @Body order: ConfirmOrderRequest,
    )

    @POST("food/order/calculate")
    suspend fun calculateOrder(
        @Body order: CalculateOrder,
    ): OrderDeliveryResponse

    /**
     * Amount and ZonedDateTime values become query strings through a registered string converter,
     * or through toString; skip and take page the results.
     */
    @GET("food/history")
    suspend fun getOrderHistory(
        @Query("cafeId") cafeId: String?,
        @Query("totalFrom") totalFrom: Amount?,
        @Query("totalTo") totalTo: Amount?,
        @Query("dateFrom") dateFrom: ZonedDateTime?,
        @Query("dateTo") dateTo: ZonedDateTime?,
        @Query("skip") skip: Int?,
        @Query("take") take: Int?,
        @Query("statusId") statusId: String?,
    ): OrderHistoryItemsResponse

    @GET("food/history/filters")
    suspend fun getHistoryFilters(): FoodHistoryFilterResponse

    @GET("food/categories")
    suspend fun getFoodCategories(): List<FoodCategoryResponse>
}
