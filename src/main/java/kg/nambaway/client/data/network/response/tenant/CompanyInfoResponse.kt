/*
 * Gson response that adds an optional company info result to the BaseResponse fields.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class CompanyInfoResponse : BaseResponse() {

    @SerializedName("result")
    var result: CompanyInfoResult? = null

}
