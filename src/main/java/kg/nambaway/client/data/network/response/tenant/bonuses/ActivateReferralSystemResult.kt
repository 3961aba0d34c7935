package kg.nambaway.client.data.network.response.tenant.bonuses

import v.i.c.j0.b

/**
 * isActivate is a nullable Int rather than a Boolean, and defaults to null.
 */
class ActivateReferralSystemResult(
    @b("code") val code: String? = null,
    @b("is_activate") val isActivate: Int? = null
)
