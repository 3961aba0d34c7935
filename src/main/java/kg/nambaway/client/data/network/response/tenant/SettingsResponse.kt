/*
 * Outer reply for tenant settings. It chains result to SettingsResult to Settings, and any link in
 * that chain may be null.
 */
package kg.nambaway.client.data.network.response.tenant

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class SettingsResponse : BaseResponse() {

    @SerializedName("result")
    var result: SettingsResult? = null

    /**
     * Parsed as a Long, and stays 0 when the key is missing.
     */
    @SerializedName("current_time")
    var currentTime: Long = 0L

    override fun toString(): String {
        return "SettingsResponse(settingsResult=$result, currentTime=$currentTime)"
    }
}
