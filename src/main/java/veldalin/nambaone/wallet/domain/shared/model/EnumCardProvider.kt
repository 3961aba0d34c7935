/*
 * Card networks, each paired with a string resource for its name; Gson maps JSON names, and NONE
 * shows the unknown string.
 */
package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName
import veldalin.wallet.nambaone.R

enum class EnumCardProvider(val associationResId: Int) {
    @SerializedName("VISA") VISA(R.string.card_provider_visa),
    @SerializedName("MASTER_CARD") MASTER_CARD(R.string.card_provider_master_card),
    @SerializedName("ELCART") ELCART(R.string.card_provider_elcart),
    @SerializedName("NONE") NONE(R.string.unknown),
}
