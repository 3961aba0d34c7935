/*
 * Adds a model and brand list, empty by default, and a current time to the inherited code and
 * info.
 */
package kg.nambaway.client.data.network.response.cars

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class AccessibleCarsResponse : BaseResponse() {
    /**
     * Gson writes this field directly, so the private setter only stops Kotlin callers from
     * changing it.
     */
    @field:SerializedName("current_time")
     var currentTime: Long? = null
        private set
    @field:SerializedName("result")
    val result: List<AccessibleCars> = emptyList()
}
