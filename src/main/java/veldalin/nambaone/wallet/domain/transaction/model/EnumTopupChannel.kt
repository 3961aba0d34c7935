/*
 * Maps each top-up channel, named as in JSON, to the string resource for its title, so MANUAL_CASH
 * shows the bank branch title.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.wallet.nambaone.R

import com.google.gson.annotations.SerializedName

enum class EnumTopupChannel(val titleRes: Int) {
    @SerializedName("BANK_CARD")
    BANK_CARD(R.string.operation_channel_bank_card),

    @SerializedName("CASH_IN")
    CASH_IN(R.string.operation_channel_terminal),

    @SerializedName("MANUAL_CASH")
    MANUAL_CASH(R.string.operation_channel_bank_branch),
    ;
}
