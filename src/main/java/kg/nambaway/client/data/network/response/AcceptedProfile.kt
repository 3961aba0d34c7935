package kg.nambaway.client.data.network.response

import v.i.c.j0.b

/**
 * Lists are non-null and default to empty, while scalars are nullable and default to null.
 * clientCards holds elements typed only as Any. isAgent is an Int, not a Boolean.
 */
data class AcceptedProfile(
    @b("client_companies")
    val clientCompanies: List<ClientCompaniesItem> = emptyList(),
    @b("birth")
    val birth: String? = null,
    @b("photo")
    val photo: String? = null,
    @b("client_phones")
    val clientPhones: List<ClientPhonesItem> = emptyList(),
    @b("personal_balance")
    val personalBalance: SendSmsPersonalBalance? = null,
    @b("agent_commission")
    val agentCommission: String? = null,
    @b("client_id")
    val clientId: Int? = null,
    @b("client_cards")
    val clientCards: List<Any> = emptyList(),
    @b("patronymic")
    val patronymic: String? = null,
    @b("surname")
    val surname: String? = null,
    @b("name")
    val name: String? = null,
    @b("personal_bonus")
    val personalBonus: List<PersonalBonusItem> = emptyList(),
    @b("is_agent")
    val isAgent: Int? = null,
    @b("email")
    val email: String? = null,
    @b("city_id")
    val cityId: Int? = null
)
