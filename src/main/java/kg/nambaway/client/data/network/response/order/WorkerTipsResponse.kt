/*
 * Extends BaseResponse with a result object that carries the tip_for_worker value.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class WorkerTipsResponse : BaseResponse() {
    @SerializedName("result")
    val result: WorkerTipsResult? = null
}
