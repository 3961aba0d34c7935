/*
 * Same shape as AgreementPageResponse, but result is nullable with a private setter, so a missing
 * payload reads as null instead of throwing.
 */
package kg.nambaway.client.data.network.response.tenant.info_pages

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ConfidentialPageResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null
        private set

    @SerializedName("result")
    var result: ConfidentialPageResult? = null
        private set
}
