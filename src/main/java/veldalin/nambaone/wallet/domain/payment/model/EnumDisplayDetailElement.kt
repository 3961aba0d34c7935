/*
 * Kinds of element in a payment's displayed details; Gson maps each same-named JSON string to its
 * constant.
 */
package veldalin.nambaone.wallet.domain.payment.model

import com.google.gson.annotations.SerializedName

enum class EnumDisplayDetailElement {
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("MONEY")
    MONEY,
    @SerializedName("TOTAL_MONEY")
    TOTAL_MONEY,
    @SerializedName("PERCENT")
    PERCENT,
    @SerializedName("DATE")
    DATE
}
