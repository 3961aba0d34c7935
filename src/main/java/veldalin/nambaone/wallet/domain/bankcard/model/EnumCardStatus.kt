/*
 * Maps the card status strings used in JSON to enum constants through Gson.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import com.google.gson.annotations.SerializedName

enum class EnumCardStatus {
    @SerializedName("CREATED")
    CREATED,

    @SerializedName("BOUND")
    BOUND,

    @SerializedName("UNBINDING")
    UNBINDING,

    @SerializedName("NONE")
    NONE
}
