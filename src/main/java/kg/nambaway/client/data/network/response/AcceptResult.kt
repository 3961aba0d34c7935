package kg.nambaway.client.data.network.response

import v.i.c.j0.b

/**
 * Every field is nullable, and the flags are Int rather than Boolean.
 */
data class AcceptResult(
    @b("need_profile")
    val needProfile: Int? = null,
    @b("client_profile")
    val clientProfile: AcceptedProfile? = null,
    @b("bonus_system")
    val bonusSystem: BonusSystem? = null,
    @b("accept_result")
    val acceptResult: Int? = null
)
