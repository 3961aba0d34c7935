/*
 * Wraps the integer reject_result code, which stays 0 when the key is absent.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class RejectOrderResult (
    @SerializedName("reject_result")
    val rejectResult: Int = 0
)
