package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName as b

/**
 * Unlike the agent top-up response, every field here, including the calculation config, is
 * non-nullable.
 */
data class FeeTopupResponse(
    @b("paymentMethodGuid")
    val paymentMethodGuid: String,
    @b("amount")
    val amount: Amount,
    @b("fee")
    val fee: Amount,
    @b("feeCalculationConfig")
    val feeCalculationConfig: FeeCalculationConfigResponse,
    @b("paymentAmount")
    val paymentAmount: Amount
)
