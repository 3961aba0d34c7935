package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName as b

/**
 * SPP withdraw request
 */
data class WithdrawSppRequest(
    @field:b("list")
    val list: List<String>
)
