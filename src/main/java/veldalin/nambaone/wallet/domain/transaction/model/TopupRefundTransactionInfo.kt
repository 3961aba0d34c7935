/*
 * Gson-mapped record of a topup refund, carrying the shared BaseTransactionInfo fields plus its
 * parent order identifier.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

/**
 * parentOrderId is read from the JSON key parentOrderGuid.
 */
data class TopupRefundTransactionInfo(
    @SerializedName("type") override val type: TransactionType,
    @SerializedName("listDetails") override val listDetails: ListDetail,
    @SerializedName("parentOrderGuid") val parentOrderId: String,
    @SerializedName("initiationType") override val initiationType: TransactionInitType?
) : BaseTransactionInfo()
