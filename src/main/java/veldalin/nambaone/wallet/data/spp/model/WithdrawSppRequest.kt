package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName

/**
 * SPP withdraw request
 */
data class WithdrawSppRequest(
    @field:SerializedName("list")
    val list: List<String>
)
