/*
 * Holds one phone entry parsed by Gson; phone stays null when its key is absent.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class ClientPhonesItem(
    @SerializedName("phone")
    val phone: String? = null
)
