/*
 * A brand's name and id read from JSON. Each is null when absent.
 */
package kg.nambaway.client.data.network.response.cars

import com.google.gson.annotations.SerializedName

data class Brand(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("id") val id: Int? = null
)
