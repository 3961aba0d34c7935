/*
 * Describes a bank card as Gson reads it from JSON; only id is non-null, and every other field may
 * be missing.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.bankcard.model.EnumCardStatus
import veldalin.nambaone.wallet.domain.bankcard.model.EnumCardType
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider

data class BankCardResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: EnumCardStatus?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("type")
    val type: EnumCardType?,
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("associationName")
    val associationName: EnumCardProvider?,
    @SerializedName("walletGuid")
    val walletGuid: String?
) {
    /**
     * True only for status BOUND; a null status or any other value gives false, so a card with no
     * status reads as inactive.
     */
    val isActive: Boolean
        get() = status == EnumCardStatus.BOUND
}
