/*
 * Describes a withdrawal transaction for Gson, filling the shared BaseTransactionInfo fields and
 * adding the channel the withdrawal goes through.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

data class WithdrawTransactionInfo(
    @SerializedName("type") override val type: TransactionType,
    @SerializedName("listDetails") override val listDetails: ListDetail,
    @SerializedName("channel") val channel: EnumWithdrawChannel,
    @SerializedName("initiationType") override val initiationType: TransactionInitType?
) : BaseTransactionInfo()
