/*
 * Pairs a car model with its brand. Either one is null when the JSON leaves it out.
 */
package kg.nambaway.client.data.network.response.cars

import com.google.gson.annotations.SerializedName

data class AccessibleCars(
    @field:SerializedName("model") val model: Model? = null,
    @field:SerializedName("brand") val brand: Brand? = null
)
