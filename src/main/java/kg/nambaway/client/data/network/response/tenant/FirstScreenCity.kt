/*
 * Ties a city id to a tariff id, a tariff name and a provider id for the first screen, all of them
 * optional strings.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

class FirstScreenCity(
        @SerializedName("city_id")
        val cityId: String? = null,
        @SerializedName("tariff_id")
        val tariffId: String? = null,
        @SerializedName("tariff_name")
        val tariffName: String? = null,
        @SerializedName("provider_id")
        val providerId: String? = null
)
