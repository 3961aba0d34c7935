/*
 * Describes an outgoing transfer as a Gson-mapped data class. Each constructor property is filled
 * from the JSON key named in its SerializedName. The type, listDetails and initiationType
 * properties override those of BaseTransactionInfo.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * paymentMethodId is read from the JSON key paymentMethodGuid, so the annotation, not the property
 * name, must match the payload; the nullable fields need null checks by readers.
 */
data class OutgoingTransferTransactionInfo(
    @SerializedName("type") override val type: TransactionType,
    @SerializedName("listDetails") override val listDetails: ListDetail,
    @SerializedName("toPublicWalletId") val toPublicWalletId: PhoneNumber?,
    @SerializedName("channel") val channel: EnumTransferChannel,
    @SerializedName("paymentAmount") val paymentAmount: Amount,
    @SerializedName("remark") val remark: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("correspondentName") val correspondentName: String?,
    @SerializedName("paymentMethodGuid") val paymentMethodId: String,
    @SerializedName("initiationType") override val initiationType: TransactionInitType?,
    @SerializedName("transferType") val transferType: EnumAgentTransferType
) : BaseTransactionInfo()
