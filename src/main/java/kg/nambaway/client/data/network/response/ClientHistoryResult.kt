/*
 * Gson model for one address history entry: an Address paired with an optional label, each left
 * null when the JSON omits it.
 */
package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.model.Address
import com.google.gson.annotations.SerializedName

data class ClientHistoryResult(
    @field:SerializedName("address")
    val address: Address? = null,

    @field:SerializedName("label")
    val label: String? = null
    ) {
    override fun toString(): String {
        return "ClientHistoryResult(address=$address, label=$label)"
    }
}
