/*
 * Exposes the user and profile held in the local store and refreshes them from the remote REST
 * gateway. Reads and flows go straight to UserStoreImpl state. Load calls fetch on the IO
 * dispatcher and then emit into that state, so flow collectors see the new values. Upload and
 * update calls only send requests and leave local state unchanged. Each method casts the gateway
 * it uses to UserStoreImpl or UserRestGateway, so the injected gateways must be those types.
 */
package user.interactor

import app.locale2.LocaleStore
import app.user.data.UserRestGateway
import veldalin.nambaone.wallet.data.user.api.UserStoreImpl
import app.util.date.DateFormatProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.util.Locale
import veldalin.nambaone.wallet.data.user.model.LanguageRequest
import veldalin.nambaone.wallet.data.user.model.ScanBackRequest
import veldalin.nambaone.wallet.data.user.model.ScanFrontRequest
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.nambaone.wallet.domain.user.model.UserProfile
import unnamed.PassportRequest

class UserInteractor(
    val localGateway: UserLocalGateway,
    val remoteGateway: UserRemoteGateway,
    val localeInteractor: LocaleStore,
) {

    /**
     * Returns the cached user without a network call; it is null while the store holds no user.
     */
    fun getUser(): User? =
        (localGateway as UserStoreImpl).user.value

    /**
     * Read-only view of the store's user state: collectors get the current value at once, then
     * each later value that differs from the previous one.
     */
    fun userFlow() = (localGateway as UserStoreImpl).user.asStateFlow()

    fun getProfile(): UserProfile? =
        (localGateway as UserStoreImpl).userProfile.value

    fun profileFlow() = (localGateway as UserStoreImpl).userProfile.asStateFlow()

    /** Fetches new profile data from remote and saves it to local store */
    suspend fun loadProfile(): UserProfile? = withContext(Dispatchers.IO) {
        val profile = (remoteGateway as UserRestGateway).getUserProfile()
        // The locale is set before the profile is emitted, so profileFlow collectors are notified
        // only after saveLocale returns.
        localeInteractor.saveLocale(profile.language.locale)
        (localGateway as UserStoreImpl).userProfile.emit(profile)
        profile
    }

    /** Fetches the user from remote and saves it to local store */
    suspend fun loadUser(): User? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. The fetched user replaces the stored one, so userFlow
        // collectors receive it before it is returned.
        val user = (remoteGateway as UserRestGateway).getUser()
        (localGateway as UserStoreImpl).user.emit(user)
        user
    }

    suspend fun uploadScanBack(photo: String) {
        (remoteGateway as UserRestGateway).userApi.updateScanBack(ScanBackRequest(photo))
    }

    suspend fun uploadScanFront(photo: String) {
        (remoteGateway as UserRestGateway).userApi.updateScanFront(ScanFrontRequest(photo))
    }

    /**
     * The enum constant's name is lowercased before sending, so a constant named XY goes out as
     * xy.
     */
    suspend fun updateLanguage(language: EnumLanguage) {
        (remoteGateway as UserRestGateway).userApi.updateLanguage(LanguageRequest(language.name.lowercase(Locale.getDefault())))
    }

    /**
     * All three date arguments must be non-null: each is force-unwrapped and formatted, so a null
     * throws before any request is sent. cardPan is sent as tin and countryId as citizen.
     */
    suspend fun updateProfile(
        cardPan: String,
        passportNumber: String,
        passportIssuedAt: Long?,
        passportExpiresAt: Long?,
        countryId: String,
        passportAuthority: String,
        dob: Long?,
    ) {
        (remoteGateway as UserRestGateway).userApi.updateKycInfo(
            PassportRequest(
                tin = cardPan,
                passportNumber = passportNumber,
                passportIssuedAt = lazy(DateFormatProvider.instance).value.format(passportIssuedAt!!),
                passportAuthority = passportAuthority,
                passportExpiresAt = lazy(DateFormatProvider.instance).value.format(passportExpiresAt!!),
                citizen = countryId,
                dateOfBirth = lazy(DateFormatProvider.instance).value.format(dob!!),
            )
        )
    }
}
