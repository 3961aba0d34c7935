/*
 * Declares the geocoding calls: text autocomplete and search near a focus point, reverse lookup of
 * a point, and a distance matrix between origins and destinations. All four are GET requests whose
 * parameters are non-null strings, so every key, including city_id, tenant_id, type_app and hash,
 * is always present in the query string, and no header map is taken.
 */
package kg.nambaway.client.data.network.interfaces

import retrofit2.http.GET
import retrofit2.http.Query

import kg.nambaway.client.data.network.response.geo.AutocompleteResponse
import kg.nambaway.client.data.network.response.geo.DistanceMatrixResponse
import kg.nambaway.client.data.network.response.geo.ReverseResponse
import kg.nambaway.client.data.network.response.geo.SearchResponse

import io.reactivex.Single

interface ClientGeoApi {

    /**
     * Same keys as getSearchResult plus a radius key at the end.
     */
    @GET("autocomplete")
    fun getAutoCompleteResult(
        @Query("city_id") cityId: String,
        @Query("focus.point.lat") lat: String,
        @Query("focus.point.lon") lon: String,
        @Query("format") format: String,
        @Query("hash") currentTimeHash: String,
        @Query("lang") language: String,
        @Query("tenant_id") tenantId: String,
        @Query("text") searchQuery: String,
        @Query("type_app") typeApp: String,
        @Query("radius") radius: String
    ): Single<AutocompleteResponse>

    /**
     * Shares every key with getAutoCompleteResult except radius.
     */
    @GET("search")
    fun getSearchResult(
        @Query("city_id") cityId: String,
        @Query("focus.point.lat") lat: String,
        @Query("focus.point.lon") lon: String,
        @Query("format") format: String,
        @Query("hash") currentTimeHash: String,
        @Query("lang") language: String,
        @Query("tenant_id") tenantId: String,
        @Query("text") searchQuery: String,
        @Query("type_app") typeApp: String,
    ): Single<SearchResponse>

    /**
     * point.lat and point.lon give the location to resolve; radius and size are strings formatted
     * by the caller.
     */
    @GET("reverse")
    fun getReverse(
        @Query("city_id") cityId: String,
        @Query("format") format: String,
        @Query("hash") currentTimeHash: String,
        @Query("lang") language: String,
        @Query("point.lat") pointLat: String,
        @Query("point.lon") pointLon: String,
        @Query("radius") radius: String,
        @Query("size") size: String,
        @Query("tenant_id") tenantId: String,
        @Query("type_app") typeApp: String
    ): Single<ReverseResponse>

    /**
     * origins and destinations are single strings, so several points must be packed into them by
     * the caller; DistanceMatrixDeserializer, when registered with Gson, reads only the first row
     * of results into this type.
     */
    @GET("distancematrix")
    fun getDistanceMatrix(
        @Query("city_id") cityId: String,
        @Query("destinations") destinations: String,
        @Query("hash") currentTimeHash: String,
        @Query("origins") origins: String,
        @Query("tenant_id") tenantId: String,
        @Query("type_app") typeApp: String
    ): Single<DistanceMatrixResponse>
}
