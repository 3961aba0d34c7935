/*
 * Holds one transaction read from JSON, with each property bound to its key by @SerializedName.
 * The JSON key details is read into the property info. The relations list holds further
 * TransactionResponse objects, so one response can nest other transactions to any depth.
 */
package veldalin.nambaone.wallet.data.transaction.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.transaction.model.BaseTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.TransactionStatus
import org.threeten.bp.ZonedDateTime

/**
 * Only id and info have non-null types. Every other property is nullable, so a key missing from
 * the JSON leaves that property null, and callers must check it before use. This includes the
 * amounts, status, currency and timestamps.
 */
data class TransactionResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("fee")
    val fee: Amount?,
    @SerializedName("status")
    val status: TransactionStatus?,
    @SerializedName("details")
    val info: BaseTransactionInfo,
    @SerializedName("hold")
    val hold: Boolean?,
    @SerializedName("correlationId")
    val correlationId: String?,
    @SerializedName("walletGuid")
    val walletGuid: String?,
    @SerializedName("currencyCode")
    val currencyCode: Currency?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?,
    @SerializedName("updatedAt")
    val updatedAt: ZonedDateTime?,
    @SerializedName("paymentAmount")
    val paymentAmount: Amount?,
    @SerializedName("relations")
    val relations: List<TransactionResponse>?,
    @SerializedName("serviceFee")
    val serviceFee: Amount?
)
