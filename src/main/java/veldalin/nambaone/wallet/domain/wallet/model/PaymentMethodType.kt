/*
 * Kinds of payment method; each JSON name matches its constant exactly.
 */
package veldalin.nambaone.wallet.domain.wallet.model

import com.google.gson.annotations.SerializedName

enum class PaymentMethodType {
    @SerializedName("BALANCE")
    BALANCE,

    @SerializedName("BANK_CARD")
    BANK_CARD,

    @SerializedName("NONE")
    NONE
}
