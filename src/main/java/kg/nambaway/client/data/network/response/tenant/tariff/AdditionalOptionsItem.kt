/*
 * Links a tariff to an additional option, with the option's details nested as a
 * TariffOptionResponse and the price sent as a string.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import com.google.gson.annotations.SerializedName

/**
 * The Int ids fall back to 0, and the other fields to null, when they are missing from the JSON.
 */
class AdditionalOptionsItem(
    @SerializedName("tariff_type") val tariffType: String? = null,
    @SerializedName("tariff_id") val tariffId: Int = 0,
    val price: String? = null,
    val id: Int = 0,
    @SerializedName("additional_option_id") val additionalOptionId: Int = 0,
    val option: TariffOptionResponse? = null
)
