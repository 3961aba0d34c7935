package veldalin.nambaone.wallet.data.spp.model

import v.i.c.j0.b

/**
 * SPP withdraw request
 */
data class WithdrawSppRequest(
    @field:b("list")
    val list: List<String>
)
