/*
 * Reply to a phone submission: the BaseResponse fields plus the SendPhone payload under result,
 * which is null if that key is missing.
 */
package kg.nambaway.client.data.network.response.tenant

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class SendPhoneResponse : BaseResponse() {

    @SerializedName("result")
    var result: SendPhone? = null

}
