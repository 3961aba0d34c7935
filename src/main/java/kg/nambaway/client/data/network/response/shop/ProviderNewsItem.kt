/*
 * Gson model of one entry in a provider news list, with name, logo, id and activation time.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

/**
 * activeFrom keeps the raw active_from string, and nothing here parses it.
 */
class ProviderNewsItem(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("logo") val logo: String? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("active_from") val activeFrom: String? = null
)
