/*
 * Maps a client profile JSON object onto a mutable Gson model, each key bound by SerializedName.
 * Keys missing from the JSON keep the empty or zero defaults, so reads need no null checks. The
 * agent flag arrives as an Int, not a Boolean.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses, which
 * is what keeps those defaults for absent keys.
 */
data class ClientProfile(

    @SerializedName("client_cards")
    var clientCards: List<Any> = emptyList(),

    @SerializedName("patronymic")
    var patronymic: String = "",

    @SerializedName("surname")
    var surname: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("birth")
    var birth: String = "",

    @SerializedName("photo")
    var photo: String = "",

    @SerializedName("client_phones")
    var clientPhones: List<ClientPhonesItem> = emptyList(),

    @SerializedName("is_agent")
    var isAgent: Int = 0,

    @SerializedName("agent_commission")
    var agentCommission: String = "",

    @SerializedName("client_id")
    var clientId: Long = 0L,

    @SerializedName("email")
    var email: String = "",

    @SerializedName("city_id")
    var cityId: String = "",
)
