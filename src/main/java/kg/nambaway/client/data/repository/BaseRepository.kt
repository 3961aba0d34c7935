/*
 * Contract the repositories share for building request headers, passing a parsed response on to
 * listener callbacks, and releasing the subscriptions they hold.
 */
package kg.nambaway.client.data.repository

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.base.BaseResponse
import java.util.TreeMap

interface BaseRepository {

    fun getHeaders(context: Context, profile: Profile): Map<String, String>

    /**
     * In this variant, the headers also carry a signature computed over the given request
     * parameters.
     */
    fun getHeaders(
        context: Context,
        profile: Profile,
        requestParams: Map<String, String?>
    ): Map<String, String>

    fun getHeadersForAuthorize(context: Context, profile: Profile): Map<String, String>

    fun handleResponse(listener: RequestCallbackListener, response: BaseResponse)

    fun dispose()
}
