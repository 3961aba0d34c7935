/*
 * Profile data parsed from JSON, mixing plain strings and flags with domain types for language,
 * tier and phone number. Only id is non-null; every other field is nullable, so readers must
 * handle missing values.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage

/**
 * The avatartUrl property reads the JSON key avatarUrl, so renaming the property does not change
 * the wire format.
 */
data class ProfileResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("language")
    val language: EnumLanguage?,
    @SerializedName("tier")
    val tier: WalletTier?,
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber?,
    @SerializedName("avatarUrl")
    val avatartUrl: String?,
    @SerializedName("isBlocked")
    val isBlocked: Boolean?,
    @SerializedName("gdprConsent")
    val gdprConsent: Boolean?,
    @SerializedName("isAgent")
    val isAgent: Boolean?
)
