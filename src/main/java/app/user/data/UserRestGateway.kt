package app.user.data

import veldalin.nambaone.wallet.data.user.api.UserRemoteGateway
import veldalin.nambaone.wallet.data.user.api.UserApi
import veldalin.nambaone.wallet.data.user.model.toAddress
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.nambaone.wallet.domain.user.model.Address
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.nambaone.wallet.domain.user.model.UserProfile

/**
 * Reads the user's profile and personal (KYC) data from the server through [userApi]; the other
 * calls go to [userApi] directly. Missing values become empty ones.
 */
// The identification screens read the addresses and the API through the base class.
class UserRestGateway(val userApi: UserApi) : UserRemoteGateway(userApi) {

    /** The customer's profile; a missing language, tier or phone becomes RU, Guest or empty. */
    override suspend fun getUserProfile(): UserProfile {
        val response = userApi.getProfile()
        return UserProfile(
            id = response.id,
            firstName = response.firstName.orEmpty(),
            middleName = response.middleName.orEmpty(),
            lastName = response.lastName.orEmpty(),
            email = response.email.orEmpty(),
            language = response.language ?: EnumLanguage.RU,
            tier = response.tier ?: WalletTier.Guest,
            phoneNumber = response.phoneNumber ?: PhoneNumber(""),
            avatarUrl = response.avatartUrl.orEmpty(),
            isBlocked = response.isBlocked ?: false,
            isUserAgree = response.gdprConsent ?: false,
            isAgent = response.isAgent ?: false
        )
    }

    /** The customer's personal data. */
    override suspend fun getUser(): User {
        val response = userApi.getPersonalInfo()
        return User(
            gender = response.gender,
            address = response.passportPlaceOfResidence?.toAddress() ?: Address.absent(),
            actualAddress = response.factualPlaceOfResidence?.toAddress() ?: Address.absent(),
            passportIssuedAt = response.passportIssuedAt,
            passportExpiresAt = response.passportExpiresAt,
            passportAuthority = response.passportAuthority.orEmpty(),
            passportNumber = response.passportNumber.orEmpty(),
            tin = response.tin.orEmpty(),
            customerId = response.customerId.orEmpty(),
            firstName = response.firstName.orEmpty(),
            lastName = response.lastName.orEmpty(),
            middleName = response.middleName.orEmpty(),
            citizen = response.citizen.orEmpty(),
            passportFrontLink = response.passportPhotoFront.orEmpty(),
            passportBackLink = response.passportPhotoBack.orEmpty(),
            dateOfBirth = response.dateOfBirth,
            civilStatus = response.civilStatus,
            occupation = response.occupation,
            isLocked = response.isLocked ?: false
        )
    }
}
