/*
 * Holds only a tariff name read from the JSON name key.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

class Tariff(
    @SerializedName("name")
    val name: String? = null
)
