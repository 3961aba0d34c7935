/*
 * Mutable Gson model of a bonus system inside the client balances result, with a readable toString
 * for logging.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class ClientBalancesBonusSystem {

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("active")
    var active: Int = 0

    @SerializedName("id")
    var id: Int = 0

    override fun toString(): String {
        return "ClientBalancesBonusSystem(name=$name, active=$active, id=$id)"
    }
}
