package veldalin.nambaone.wallet.data.merchant.model

import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName as b

/**
 * Only id is required. Unlike PublicImage, link here may be null rather than empty.
 */
data class MerchantPhotoResponse(
    @b("guid")
    val id: String,
    @b("link")
    val link: String?,
    @b("merchantGuid")
    val merchantGuid: String?,
    @b("createdAt")
    val createdAt: ZonedDateTime?,
)
