/*
 * Holds a wallet user's profile and derives display and identification values from it.
 */
package veldalin.nambaone.wallet.domain.user.model

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.WalletTier

data class UserProfile(
    val id: String = "",
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = "",
    val email: String = "",
    val language: EnumLanguage,
    val tier: WalletTier,
    val phoneNumber: PhoneNumber,
    val avatarUrl: String = "",
    val isBlocked: Boolean = false,
    val isUserAgree: Boolean = false,
    val isAgent: Boolean = false
){
    // Hides the characters at positions 9..11 of the phone number
    val maskedPhoneNumber: String
        get() = phoneNumber.value.replaceRange(9,12,"***").toString()

    /**
     * Computed once at construction; a blank firstName such as "  " falls back to the masked
     * phone, which needs a phone value of at least 12 characters.
     */
    val nameOrPhone: String = if (firstName.trim().isEmpty()) maskedPhoneNumber else firstName

    /**
     * Only the Advance and Pro tiers count as identified.
     */
    val isIdentified: Boolean = tier == WalletTier.Advance || tier == WalletTier.Pro

}
