/*
 * Holds a top-up transaction read from JSON by Gson, where each SerializedName names the key that
 * fills the matching override of BaseTopupTransactionInfo.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

/**
 * paymentMethodDetails narrows its type to ManualCashInDetail, and paymentAmount stays a raw
 * String.
 */
data class DirectTopupTransactionInfo(
    @SerializedName("type")
    override val type: TransactionType,

    @SerializedName("paymentMethodDetails")
    override val paymentMethodDetails: ManualCashInDetail?,

    @SerializedName("channel")
    override val channel: EnumTopupChannel,

    @SerializedName("customerComment")
    override val customerComment: String?,

    @SerializedName("paymentAmount")
    override val paymentAmount: String?,

    @SerializedName("listDetails")
    override val listDetails: ListDetail,

    @SerializedName("initiationType")
    override val initiationType: TransactionInitType?

) : BaseTopupTransactionInfo()
