/*
 * Holds a merchant's full details, such as contacts, socials, photos, tags and working hours, and
 * derives from those hours whether any break time is shown.
 */
package veldalin.nambaone.wallet.domain.merchant.model

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

data class MerchantInfo(
    val id: String,
    val title: String,
    val logo: String,
    val description: String,
    val address: String,
    val location: Location?,
    val phoneNumber: PhoneNumber,
    val createdAt: ZonedDateTime,
    val isActive: Boolean,
    val merchantGuid: String,
    val social: SocialAccount,
    val photos: List<MerchantPhoto>,
    val workingHours: List<WorkingHour>,
    val tags: List<Tag>
) {
    /**
     * Computed once at construction from the hours passed in. Because it sits outside the
     * constructor, it is not part of equals or hashCode. An empty list gives false.
     */
    val hasBreakTime: Boolean = workingHours.any { it.isVisibleBreakTime }
}
