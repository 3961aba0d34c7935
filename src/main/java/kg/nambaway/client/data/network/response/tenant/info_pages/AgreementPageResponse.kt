/*
 * Envelope holding current_time as a string and an AgreementPageResult payload.
 */
package kg.nambaway.client.data.network.response.tenant.info_pages

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class AgreementPageResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null
        private set

    /**
     * Being lateinit, reading this throws UninitializedPropertyAccessException if Gson never wrote
     * a non-null value.
     */
    @SerializedName("result")
    lateinit var result: AgreementPageResult
}
