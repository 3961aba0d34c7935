/*
 * Describes a merchant refund as a Gson-mapped data class extending BaseTransactionInfo, with
 * merchant details and the refunded payment's identifier.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

/**
 * paymentAmount is declared as a String here, not the Amount type used by
 * OutgoingTransferTransactionInfo.
 */
data class RefundTransactionInfo(
    @SerializedName("type") override val type: TransactionType,
    @SerializedName("listDetails") override val listDetails: ListDetail,
    @SerializedName("merchantDetails") val merchantDetails: MerchantDetail,
    @SerializedName("channel") val channel: EnumPaymentChannel,
    @SerializedName("remark") val remark: String?,
    @SerializedName("merchantPaymentTransactionId") val merchantPaymentTransactionId: String?,
    @SerializedName("paymentAmount") val paymentAmount: String,
    @SerializedName("initiationType") override val initiationType: TransactionInitType?
) : BaseTransactionInfo()
