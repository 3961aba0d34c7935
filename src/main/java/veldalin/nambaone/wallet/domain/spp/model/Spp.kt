/*
 * Holds one payable service: its provider, display data, payment limits, input mask and processing
 * method.
 */
package veldalin.nambaone.wallet.domain.spp.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import org.threeten.bp.ZonedDateTime

/**
 * Most text fields default to empty and both payment limits to Amount.ZERO; externalName alone is
 * var, so it can change after construction.
 */
data class Spp(
    val id: String = "",
    val externalId: String = "",
    val provider: EnumSppProvider,
    val order: Int,
    val title: String = "",
    val minPayment: Amount = Amount.ZERO,
    val maxPayment: Amount = Amount.ZERO,
    val iconUrl: String = "",
    val mask: String,
    val maskType: EnumSppIdentifier,
    val currencyCode: Currency = Currency.KGS,
    val createdAt: ZonedDateTime,
    val categoryId: String = "",
    val processingMethod: EnumSppProcessing,
    val comment: String,
    val isEnable : Boolean,
    var externalName: String,
)
