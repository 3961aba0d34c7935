/*
 * Bank-card merchant payment record that Gson fills from JSON, binding each property to the key
 * named in its SerializedName annotation and exposing it through the merchant-payment base type.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * The JSON keys amount and paymentMethodGuid fill paymentAmount and paymentMethodId, and channel
 * is a var, so it can be reassigned after parsing.
 */
data class BankCardPaymentTransactionInfo(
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
    override val initiationType: TransactionInitType?,
) : BaseMerchantPaymentQrTransactionInfo()
