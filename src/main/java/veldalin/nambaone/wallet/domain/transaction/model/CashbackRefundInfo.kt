/*
 * Cashback refund record with only the three base fields, each read by Gson from the key of the
 * same name.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

data class CashbackRefundInfo(
    @SerializedName("type")
    override val type: TransactionType,
    @SerializedName("listDetails")
    override val listDetails: ListDetail,
    @SerializedName("initiationType")
    override val initiationType: TransactionInitType?,
) : BaseTransactionInfo()
