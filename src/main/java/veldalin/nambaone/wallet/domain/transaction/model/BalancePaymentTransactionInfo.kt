/*
 * Carries a merchant payment transaction paid from balance. Gson reads it from JSON, and it
 * supplies the properties its base class declares.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the Kotlin names: "amount" fills paymentAmount and
 * "paymentMethodGuid" fills paymentMethodId. channel is the only var, so it can be reassigned
 * after parsing.
 */
data class BalancePaymentTransactionInfo(

    @SerializedName("type")
    override val type: TransactionType,
    @SerializedName("channel")
    override var channel: EnumPaymentChannel,
    @SerializedName("merchantDetails")
    override val merchantDetails: MerchantDetail,
    @SerializedName("customerComment")
    override val customerComment: String?,
    @SerializedName("amount")
    override val paymentAmount: Amount?,
    @SerializedName("listDetails")
    override val listDetails: ListDetail,
    @SerializedName("paymentMethodGuid")
    override val paymentMethodId: String,
    @SerializedName("paymentMethodDetails")
    override val paymentMethodDetails: BankCardDetail?,
    @SerializedName("initiationType")
    override val initiationType: TransactionInitType?
) : BaseMerchantPaymentQrTransactionInfo()
