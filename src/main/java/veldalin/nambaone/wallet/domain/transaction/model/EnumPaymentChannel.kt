/*
 * Maps each payment channel to the string resource for its title, and its JSON name equals the
 * constant name.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.wallet.nambaone.R

import com.google.gson.annotations.SerializedName

enum class EnumPaymentChannel(val titleRes: Int) {
    @SerializedName("BANK_CARD")
    BANK_CARD(R.string.operation_channel_bank_card),

    @SerializedName("BALANCE")
    BALANCE(R.string.operation_channel_bill),
    ;
}
