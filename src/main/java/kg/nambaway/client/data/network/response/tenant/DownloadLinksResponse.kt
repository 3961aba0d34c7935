/*
 * Gson response that adds download links and a server time to the BaseResponse fields.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class DownloadLinksResponse : BaseResponse() {

    @SerializedName("result")
    var result: DownloadLinksResult? = null

    /**
     * Stays 0 when current_time is missing.
     */
    @SerializedName("current_time")
    var currentTime: Long = 0L

    /**
     * Shows only the two fields declared here and leaves out the BaseResponse fields.
     */
    override fun toString(): String {
        return "DownloadLinksResponse(result=$result, currentTime=$currentTime)"
    }
}
