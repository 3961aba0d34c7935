/*
 * Lists withdrawal channels by JSON name and, unlike the other channel enums, carries no title
 * resource.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

enum class EnumWithdrawChannel {
    @SerializedName("CASH_IN")
    CASH_IN,

    @SerializedName("MANUAL_CASH")
    MANUAL_CASH,

    @SerializedName("BANK_CARD")
    BANK_CARD
}
