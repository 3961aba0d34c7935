package kg.nambaway.client.data.network.response

import v.i.c.j0.b

/**
 * All parameters have defaults, so Kotlin also provides a no-argument constructor.
 */
data class AcceptAuthResult(
    @b("customer")
    val customer: AuthCustomer? = null
)
