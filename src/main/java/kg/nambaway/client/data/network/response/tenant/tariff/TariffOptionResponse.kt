/*
 * Describes an additional option; maxQuantity defaults to 1 rather than 0, so a missing
 * max_quantity reads as 1.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import com.google.gson.annotations.SerializedName

class TariffOptionResponse(
    @SerializedName("max_quantity") val maxQuantity: Int = 1,
    val name: String? = null,
    val logo: String? = null,
    @SerializedName("option_id") val optionId: Int? = null
)
