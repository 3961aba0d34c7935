/*
 * Gson serializes this withdrawal-fee request body, which carries an amount, a payment method guid
 * and an EnumPspProvider, each under a JSON key matching its property name.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class FeeWithdrawCardRequest(
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String,
    @SerializedName("provider")
    val provider: EnumPspProvider,
)
