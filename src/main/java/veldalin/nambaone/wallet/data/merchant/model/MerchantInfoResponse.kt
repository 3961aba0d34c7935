/*
 * Describes a merchant as parsed from JSON, mapping "guid" to id and nesting location, phone,
 * social accounts, photos, working hours and tags in their own types. Only id and title are
 * declared non-null, so readers must handle null for every other field.
 */
package veldalin.nambaone.wallet.data.merchant.model

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName

/**
 * The location field reuses the request model LocationRequest, so response coordinates share its
 * "lat" and "lon" keys.
 */
data class MerchantInfoResponse(
    @SerializedName("guid")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("location")
    val location: LocationRequest?,
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("merchantGuid")
    val merchantGuid: String?,
    @SerializedName("social")
    val social: SocialAccountResponse?,
    @SerializedName("photos")
    val photos: List<MerchantPhotoResponse>?,
    @SerializedName("workingHours")
    val workingHours: List<WorkingHourResponse>?,
    @SerializedName("tags")
    val tags: List<TagRequest>?,
)
