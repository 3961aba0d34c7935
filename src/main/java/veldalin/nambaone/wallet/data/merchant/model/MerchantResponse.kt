/*
 * Holds a merchant record that Gson reads from JSON, binding each property to the key in its
 * SerializedName annotation. Every field except title is nullable, so a missing key leaves that
 * field null instead of stopping the parse.
 */
package veldalin.nambaone.wallet.data.merchant.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

/**
 * Tags arrive as two separate lists, tagNames and tagIds, and nothing here makes their lengths or
 * order match.
 */
data class MerchantResponse(
    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("categoryId")
    val categoryId: String?,

    @SerializedName("isActive")
    val isActive: Boolean?,

    @SerializedName("categoryName")
    val categoryName: String?,

    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber?,

    @SerializedName("location")
    val location: LocationRequest?,

    @SerializedName("website")
    val website: String?,

    @SerializedName("instagram")
    val instagram: String?,

    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?,

    @SerializedName("guid")
    val guid: String?,

    @SerializedName("logo")
    val logo: String?,

    @SerializedName("tagNames")
    val tagNames: List<String>?,

    @SerializedName("tagIds")
    val tagIds: List<String>?,
)
