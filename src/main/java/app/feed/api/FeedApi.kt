/*
 * Retrofit GET endpoint returning the home screen's list of page layouts.
 */
package app.feed.api

import veldalin.nambaone.wallet.data.feed.model.PageLayoutResponse
import retrofit2.http.GET

interface FeedApi {
    @GET("branding/home")
    suspend fun getMainLayouts(): List<PageLayoutResponse>
}
