/*
 * Holds tip_for_worker as a nullable Int, so a missing key stays null.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class WorkerTipsResult(
    @SerializedName("tip_for_worker")
    val tipForWorker: Int? = null
)
