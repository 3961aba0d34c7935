/*
 * Bank-card top-up record read from JSON by Gson and used through the top-up base type.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the card payment, its amount stays an optional string, and acquiringFee is not in any
 * base type, so callers reach it only by casting to this class.
 */
data class BankCardTopupTransactionInfo(
    @SerializedName("type")
    override val type: TransactionType,
    @SerializedName("paymentMethodDetails")
    override val paymentMethodDetails: BankCardDetail?,
    @SerializedName("channel")
    override val channel: EnumTopupChannel,
    @SerializedName("customerComment")
    override val customerComment: String?,
    @SerializedName("paymentAmount")
    override val paymentAmount: String?,
    @SerializedName("listDetails")
    override val listDetails: ListDetail,
    @SerializedName("acquiringFee")
    val acquiringFee: String?,
    @SerializedName("initiationType")
    override val initiationType: TransactionInitType?,
) : BaseTopupTransactionInfo()
