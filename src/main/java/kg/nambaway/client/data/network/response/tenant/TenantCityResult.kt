/*
 * Gson response wrapper that extends BaseResponse and carries a TenantCityResponse under the JSON
 * key "result".
 */
package kg.nambaway.client.data.network.response.tenant

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class TenantCityResult : BaseResponse() {

    @SerializedName("result")
    var result: TenantCityResponse? = null
        /**
         * The setter is private, so the value can only come from Gson's reflective field writes,
         * and it stays null when the key is missing.
         */
        private set

    override fun toString(): String {
        return "TenantCityResult(result=$result)"
    }
}
