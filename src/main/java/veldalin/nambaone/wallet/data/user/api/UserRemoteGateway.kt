/*
 * Wraps UserApi and turns its network responses into domain models. Nullable response fields
 * become non-null defaults, so the User and UserProfile objects it builds never carry null strings
 * or flags. Each call makes one request and keeps no state apart from the injected api.
 */
package veldalin.nambaone.wallet.data.user.api

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.nambaone.wallet.domain.user.model.Address
import veldalin.nambaone.wallet.data.user.model.toAddress
import veldalin.nambaone.wallet.domain.user.model.Area
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import veldalin.nambaone.wallet.domain.user.model.Region
import veldalin.nambaone.wallet.domain.user.model.ResidenceAddresses
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.nambaone.wallet.domain.user.model.UserProfile
import veldalin.nambaone.wallet.domain.user.model.Village

open class UserRemoteGateway(private val userApi: UserApi) : user.interactor.UserRemoteGateway {
    /**
     * Exposes the same UserApi instance so callers can reach endpoints that this class does not
     * wrap.
     */
    val api: UserApi
        get() = userApi

    /**
     * Maps the four flat lists one to one, keeping their order and size. Each level links upward
     * by code: an area carries its countryCode, a region its areaCode, a village its regionCode.
     */
    suspend fun getResidenceAddresses(): ResidenceAddresses {
        val addresses = userApi.getResidenceAddresses()
        return ResidenceAddresses(
            addresses.countries.map { Country(it.code, it.title) },
            addresses.areas.map { Area(it.code, it.countryCode, it.title) },
            addresses.regions.map { Region(it.code, it.areaCode, it.title) },
            addresses.villages.map { Village(it.code, it.regionCode, it.title) }
        )
    }

    /**
     * Null fields get fixed defaults: language RU, tier Elementary, phone PhoneNumber.EMPTY, flags
     * false, strings empty. For example, a response with a null email and a null tier yields email
     * "" and WalletTier.Elementary.
     */
    open suspend fun getUserProfile(): UserProfile = userApi.getProfile().run {
        UserProfile(
            id = id,
            firstName = firstName.orEmpty(),
            middleName = middleName.orEmpty(),
            lastName = lastName.orEmpty(),
            email = email.orEmpty(),
            language = language ?: EnumLanguage.RU,
            tier = tier ?: WalletTier.Elementary,
            phoneNumber = phoneNumber ?: PhoneNumber.EMPTY,
            avatarUrl = avatartUrl.orEmpty(),
            isBlocked = isBlocked ?: false,
            isUserAgree = gdprConsent ?: false,
            isAgent = isAgent ?: false
        )
    }

    open suspend fun getUser(): User = userApi.getPersonalInfo().run {
        val passportPlaceOfResidence = passportPlaceOfResidence
        val factualPlaceOfResidence = factualPlaceOfResidence
        // Arguments are positional and must follow the order of User's constructor. Several
        // neighbours are all Strings, so swapping two, such as firstName and lastName, would still
        // compile. A missing residence becomes Address.absent().
        User(
            gender,
            passportPlaceOfResidence?.toAddress() ?: Address.absent(),
            factualPlaceOfResidence?.toAddress() ?: Address.absent(),
            passportIssuedAt,
            passportExpiresAt,
            passportAuthority.orEmpty(),
            passportNumber.orEmpty(),
            tin.orEmpty(),
            customerId.orEmpty(),
            firstName.orEmpty(),
            lastName.orEmpty(),
            middleName.orEmpty(),
            citizen ?: "",
            passportPhotoFront.orEmpty(),
            passportPhotoBack.orEmpty(),
            dateOfBirth,
            civilStatus,
            occupation,
            isLocked = isLocked ?: false
        )
    }

}
