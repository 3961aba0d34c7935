/*
 * Maps the JSON card type strings to constants through Gson.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import com.google.gson.annotations.SerializedName

enum class EnumCardType {
    @SerializedName("CREDIT")
    CREDIT,

    @SerializedName("DEBIT")
    DEBIT
}
