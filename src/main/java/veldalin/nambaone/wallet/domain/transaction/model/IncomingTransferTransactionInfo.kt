/*
 * Holds an incoming transfer parsed from JSON. It extends BaseTransactionInfo directly instead of
 * the top-up base, so only type, listDetails and initiationType are overrides.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

import com.google.gson.annotations.SerializedName

/**
 * channel, paymentAmount and transferType are required in the constructor, while the sender's
 * wallet id, correspondent name, remark and comment may be null.
 */
data class IncomingTransferTransactionInfo(

    @SerializedName("type")
    override val type: TransactionType,

    @SerializedName("listDetails")
    override val listDetails: ListDetail,

    @SerializedName("fromPublicWalletId")
    val fromPublicWalletId: PhoneNumber?,

    @SerializedName("channel")
    val channel: EnumTransferChannel,

    @SerializedName("paymentAmount")
    val paymentAmount: Amount,

    @SerializedName("remark")
    val remark: String?,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("correspondentName")
    val correspondentName: String?,

    @SerializedName("initiationType")
    override val initiationType: TransactionInitType?,

    @SerializedName("transferType")
    val transferType: EnumAgentTransferType,

) : BaseTransactionInfo()
