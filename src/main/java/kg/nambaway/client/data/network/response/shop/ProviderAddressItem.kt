/*
 * Holds one provider address as Gson reads it from the shop response. Every field is optional and
 * defaults to null, so a key missing from the JSON stays null. Coordinates arrive as strings, so
 * callers needing numbers must parse lat and lon themselves.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

data class ProviderAddressItem(
    @SerializedName("period") val period: String? = null,
    @SerializedName("apt") val apt: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("housing") val housing: String? = null,
    @SerializedName("porch") val porch: String? = null,
    @SerializedName("is_working_now") val isWorkingNow: Boolean? = null,
    @SerializedName("lon") val lon: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("house") val house: String? = null,
    @SerializedName("point") val point: String? = null,
    @SerializedName("send_to") val sendTo: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("affiliate") val affiliate: String? = null,
    @SerializedName("lat") val lat: String? = null
)
