/*
 * Describes the bank card behind a payment, giving TopupDetails a provider and a display title.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

class BankCardDetail(
    @SerializedName("provider")
    override val provider: String,
    @SerializedName("cardMask")
    val cardMask: String,
    @SerializedName("cardName")
    val cardName: String?
) : TopupDetails() {
    /**
     * The title always comes from cardMask, never from the nullable cardName.
     */
    override val providerTitle: String get() = cardMask
}
