package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.model.Address
import com.google.gson.annotations.SerializedName

class ClientOwnAddressItem {

    @SerializedName("id")
    var id: Int = 0

    /**
     * Reading address or type before Gson has set them throws
     * UninitializedPropertyAccessException, because both are lateinit.
     */
    @SerializedName("address")
    lateinit var address: Address

    @SerializedName("type")
    lateinit var type: String
}
