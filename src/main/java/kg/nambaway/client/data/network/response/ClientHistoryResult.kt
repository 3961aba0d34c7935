package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.model.Address
import v.i.c.j0.b

/**
 * Both fields are nullable, so callers must handle a missing address or label.
 */
data class ClientHistoryResult(
    @field:b("address")
    val address: Address? = null,

    @field:b("label")
    val label: String? = null
    ) {
    override fun toString(): String {
        return "ClientHistoryResult(address=$address, label=$label)"
    }
}
