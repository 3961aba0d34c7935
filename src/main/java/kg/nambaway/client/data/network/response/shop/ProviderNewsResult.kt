/*
 * Gson model of one news entry in full.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

/**
 * Same fields as ProviderNewsItem plus description, and every field defaults to null so that a
 * missing key leaves it unset.
 */
class ProviderNewsResult(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("logo") val logo: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("active_from") val activeFrom: String? = null
)
