package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Patent address activity options.
 * @param value Activity id.
 * @param name Activity name.
 * @param code Activity code.
 * @param parentValue Parent activity id.
 * @param isFinalElement Indicates whether patent address activity is final activity.
 * */
data class PatentAddressActivityResponse(
    @SerializedName("value") val value: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("parentValue") val parentValue: String?,
    @SerializedName("isFinalElement") val isFinalElement: Boolean
)
