/*
 * Immutable record of one merchant photo: its link, owning merchant and creation time.
 */
package veldalin.nambaone.wallet.domain.merchant.model

import org.threeten.bp.ZonedDateTime

data class MerchantPhoto(
    val id: String,
    val link: String,
    val merchantGuid: String,
    val createdAt: ZonedDateTime,
)
