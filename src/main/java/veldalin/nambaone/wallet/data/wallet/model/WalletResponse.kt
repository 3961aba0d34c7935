/*
 * Holds one wallet as Gson reads it from JSON, with each property bound to the key in its
 * SerializedName annotation. Besides the id and owner names, it carries status, tier, currency,
 * timestamps, and the balance with its debit and credit holds, all as domain types.
 */
package veldalin.nambaone.wallet.data.wallet.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.nambaone.wallet.domain.wallet.model.EnumWalletImportance
import org.threeten.bp.ZonedDateTime

/**
 * Gson sets properties by reflection and does not check Kotlin nullability, so id is non-null only
 * when the payload has it. Every other field may be absent.
 */
data class WalletResponse(
  @SerializedName("id") val id: String,
  @SerializedName("status") val status: String?,
  @SerializedName("currency") val currency: Currency?,
  @SerializedName("importance") val importance: EnumWalletImportance?,
  @SerializedName("tier") val tier: WalletTier?,
  @SerializedName("publicId") val publicId: PhoneNumber?,
  @SerializedName("customerGuid") val customerGuid: String?,
  @SerializedName("createdAt") val createdAt: ZonedDateTime?,
  @SerializedName("firstName") val firstName: String?,
  @SerializedName("lastName") val lastName: String?,
  @SerializedName("middleName") val middleName: String?,
  @SerializedName("editedAt") val editedAt: ZonedDateTime?,
  @SerializedName("balanceUpdatedAt") val balanceUpdatedAt: ZonedDateTime?,
  @SerializedName("debitBalanceHold") val debitBalanceHold: Amount?,
  @SerializedName("creditBalanceHold") val creditBalanceHold: Amount?,
  @SerializedName("balance") val balance: Amount?,
)
