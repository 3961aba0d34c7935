package veldalin.nambaone.wallet.data.merchant.model

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName as b

/**
 * Only id and title are non-null; every other field may be null and must be handled. Null lists
 * are distinct from empty ones. createdAt keeps its zone offset, not just an instant.
 */
data class MerchantInfoResponse(
    @b("guid")
    val id: String,
    @b("title")
    val title: String,
    @b("logo")
    val logo: String?,
    @b("description")
    val description: String?,
    @b("address")
    val address: String?,
    @b("location")
    val location: LocationRequest?,
    @b("phoneNumber")
    val phoneNumber: PhoneNumber?,
    @b("createdAt")
    val createdAt: ZonedDateTime?,
    @b("isActive")
    val isActive: Boolean?,
    @b("merchantGuid")
    val merchantGuid: String?,
    @b("social")
    val social: SocialAccountResponse?,
    @b("photos")
    val photos: List<MerchantPhotoResponse>?,
    @b("workingHours")
    val workingHours: List<WorkingHourResponse>?,
    @b("tags")
    val tags: List<TagRequest>?,
)
