/*
 * Kotlin model for the customer profile returned after authentication, mapped from snake_case JSON
 * keys by Gson. It holds identity, contact, city, agent and wallet fields, plus nested companies,
 * phones, cards, balance and bonus entries.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and keys missing from
 * the JSON keep these defaults. The list type for client_cards leaves its elements untyped.
 */
data class AuthCustomer(

	@field:SerializedName("client_companies")
	val clientCompanies: List<ClientCompaniesItem> = emptyList(),

	@field:SerializedName("birth")
	val birth: String? = null,

	@field:SerializedName("photo")
	val photo: String? = null,

	@field:SerializedName("client_phones")
	val clientPhones: List<ClientPhonesItem> = emptyList(),

	@field:SerializedName("personal_balance")
	val personalBalance: SendSmsPersonalBalance? = null,

	@field:SerializedName("agent_commission")
	val agentCommission: String? = null,

	@field:SerializedName("client_id")
	val clientId: Int? = null,

	@field:SerializedName("client_cards")
	val clientCards: List<Any> = emptyList(),

	@field:SerializedName("patronymic")
	val patronymic: String? = null,

	@field:SerializedName("surname")
	val surname: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("personal_bonus")
	val personalBonus: List<PersonalBonusItem> = emptyList(),

	@field:SerializedName("is_agent")
	val isAgent: Int? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("city_id")
	val cityId: Int? = null,

	@field:SerializedName("client_wallet")
	val clientWallet: String? = null
)
