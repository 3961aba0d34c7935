/*
 * Lists the agent transfer directions, serialized under their own uppercase names.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

enum class EnumAgentTransferType {
    @SerializedName("WITHDRAW")
    WITHDRAW,

    @SerializedName("TOPUP")
    TOPUP
}
