/*
 * Carries the set_result integer, which stays null when the key is missing.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

class CallbackToWorkerResult (

    @SerializedName("set_result")
    val setResult: Int? = null
)
