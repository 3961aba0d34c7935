package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.order.ClientProfile
import v.i.c.j0.b

data class UpdateProfileResult(
    @b("client_profile") val clientProfile: ClientProfile? = null,
    @b("update_result") val updateResult: Int = 0,
)
