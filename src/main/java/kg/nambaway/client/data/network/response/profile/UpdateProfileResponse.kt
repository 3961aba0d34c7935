/*
 * Holds a profile-update reply whose result wraps the returned client profile and an integer
 * update code.
 */
package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class UpdateProfileResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null
        private set

    @SerializedName("result")
    var result: UpdateProfileResult? = null
        private set
}
