/*
 * Models the details of a payment method as one of three shapes: a bank card, a wallet balance, or
 * an object with no data. Each property takes its JSON key from its @SerializedName annotation.
 * Properties typed nullable may hold null after parsing.
 */
package veldalin.nambaone.wallet.data.wallet.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.EnumWalletImportance

import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a when over the three subtypes can be exhaustive without an else branch.
 */
sealed class PaymentMethodInfoResponse {
  class BankCardResponse(
      @SerializedName("id") val id: String,
      @SerializedName("associationName") val associationName: EnumCardProvider?,
      @SerializedName("name") val name: String?,
      @SerializedName("cardNumber") val cardNumber: String?,
      @SerializedName("token") val token: String?) : PaymentMethodInfoResponse()

  /**
   * The JSON key currency is read into currencyCode, and the amounts and publicId are held as
   * domain types rather than plain strings.
   */
  class BalanceResponse(
      @SerializedName("id") val id: String,
      @SerializedName("status") val status: EnumWalletImportance,
      @SerializedName("currency") val currencyCode: Currency,
      @SerializedName("publicId") val publicId: PhoneNumber?,
      @SerializedName("balance") val balance: Amount?,
      @SerializedName("debitBalanceHold") val debitBalanceHold: Amount?,
      @SerializedName("creditBalanceHold") val creditBalanceHold: Amount?) : PaymentMethodInfoResponse()

  /**
   * A single shared instance with no fields, so it can be compared by identity.
   */
  object Absent : PaymentMethodInfoResponse()
}
