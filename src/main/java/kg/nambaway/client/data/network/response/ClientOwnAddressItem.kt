package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.model.Address
import v.i.c.j0.b

class ClientOwnAddressItem {

    @b("id")
    var id: Int = 0

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; check
     * ::address.isInitialized first.
     */
    @b("address")
    lateinit var address: Address

    @b("type")
    lateinit var type: String
}
