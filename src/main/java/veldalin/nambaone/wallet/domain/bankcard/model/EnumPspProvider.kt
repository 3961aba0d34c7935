/*
 * Maps the JSON payment provider strings to constants through Gson.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import com.google.gson.annotations.SerializedName

enum class EnumPspProvider {
    @SerializedName("ELCART")
    ELCART,

    @SerializedName("PAYBOX")
    PAYBOX,

    @SerializedName("PAYLER")
    PAYLER
}
