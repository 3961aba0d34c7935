/*
 * Describes one merchant in a list, with its category, contacts, optional location and logo,
 * creation time, and tag names and ids.
 */
package veldalin.nambaone.wallet.domain.merchant.model

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

data class Merchant(
    val title: String,
    val description: String,
    val categoryId: String,
    val isActive: Boolean,
    val categoryName: String,
    val phoneNumber: PhoneNumber,
    val location: Location?,
    val website: String,
    val instagram: String,
    val createdAt: ZonedDateTime,
    val guid: String,
    val logo: String? = null,
    val tagNames: List<String>,
    val tagIds: List<String>
)
