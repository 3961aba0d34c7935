/*
 * Holds one referral-system entry as Gson reads it. Every field is nullable and defaults to null,
 * so a missing key leaves a null instead of failing the parse.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

data class ReferralSystemItem(
    @SerializedName("code")
    val code: Any? = null,
    @SerializedName("is_activate")
    val isActivate: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("referral_id")
    val referralId: Int? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("content")
    val content: String?=null,
    @SerializedName("city_id")
    val cityId: Int? = null
)
