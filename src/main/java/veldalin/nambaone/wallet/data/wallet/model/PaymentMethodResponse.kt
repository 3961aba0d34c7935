/*
 * Describes one payment method read from JSON: its guid, flags, currency and type, plus a details
 * object typed as a PaymentMethodInfoResponse subtype.
 */
package veldalin.nambaone.wallet.data.wallet.model

import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodType

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(
    @SerializedName("guid")
   val guid: String,
    @SerializedName("isDefault")
    var isDefault: Boolean?,
    @SerializedName("currencyCode")
    val currencyCode: Currency?,
    @SerializedName("details")
    val details: PaymentMethodInfoResponse,
    @SerializedName("type")
    val type: PaymentMethodType?,
    @SerializedName("isEnabled")
    val isEnabled: Boolean?
)
