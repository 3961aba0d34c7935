/*
 * Gson builds this client profile from JSON, with snake_case keys mapped to camelCase properties
 * through @SerializedName. It nests phone, company, bonus and balance types. AcceptResult holds it
 * as clientProfile.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for Gson to use.
 * Lists missing from the JSON then start empty and scalars start null. clientCards is List<Any>,
 * so Gson fills it with generic maps and lists, not typed objects.
 */
data class AcceptedProfile(
    @SerializedName("client_companies")
    val clientCompanies: List<ClientCompaniesItem> = emptyList(),
    @SerializedName("birth")
    val birth: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("client_phones")
    val clientPhones: List<ClientPhonesItem> = emptyList(),
    @SerializedName("personal_balance")
    val personalBalance: SendSmsPersonalBalance? = null,
    @SerializedName("agent_commission")
    val agentCommission: String? = null,
    @SerializedName("client_id")
    val clientId: Int? = null,
    @SerializedName("client_cards")
    val clientCards: List<Any> = emptyList(),
    @SerializedName("patronymic")
    val patronymic: String? = null,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("personal_bonus")
    val personalBonus: List<PersonalBonusItem> = emptyList(),
    @SerializedName("is_agent")
    val isAgent: Int? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("city_id")
    val cityId: Int? = null
)
