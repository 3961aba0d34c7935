/*
 * Cashback record that extends the base type directly, so its channel, remark, rate and amount can
 * be read only through this class.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * cashbackRate stays an unparsed optional string, while paymentAmount is a non-null Amount.
 */
data class CashbackTransactionInfo(
    @SerializedName("type")
    override val type: TransactionType,
    @SerializedName("listDetails")
    override val listDetails: ListDetail,
    @SerializedName("channel")
    val channel: EnumPaymentChannel,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("cashbackRate")
    val cashbackRate: String?,
    @SerializedName("paymentAmount")
    val paymentAmount: Amount,
    @SerializedName("initiationType")
    override val initiationType: TransactionInitType?,
) : BaseTransactionInfo()
