/*
 * Reads send_to as text, while affiliate and point stay untyped, so Gson fills them with generic
 * JSON values.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class SendToInfo(
    @SerializedName("send_to")
    val sendTo: String? = null,
    @SerializedName("affiliate")
    val affiliate: Any? = null,
    @SerializedName("point")
    val point: Any? = null
)
