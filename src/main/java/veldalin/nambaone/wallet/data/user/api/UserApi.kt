/*
 * Declares the Retrofit endpoints for the customer profile and KYC personal data, each as a
 * suspend call that returns a parsed response or just completes. Several update methods share one
 * PUT path and differ only in the request body type they send, so choosing the method picks which
 * body is serialized.
 */
package veldalin.nambaone.wallet.data.user.api

import veldalin.nambaone.wallet.data.user.model.AddressesRequest
import veldalin.nambaone.wallet.data.user.model.EmailRequest
import veldalin.nambaone.wallet.data.user.model.LanguageRequest
import veldalin.nambaone.wallet.data.user.model.PersonalInfoRequest
import veldalin.nambaone.wallet.data.user.model.ProfileResponse
import veldalin.nambaone.wallet.data.user.model.ResidenceAddressesResponse
import veldalin.nambaone.wallet.data.user.model.ScanBackRequest
import veldalin.nambaone.wallet.data.user.model.ScanFrontRequest
import veldalin.nambaone.wallet.data.user.model.UserResponse
import veldalin.nambaone.wallet.domain.user.model.Country
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import unnamed.PassportRequest

/**
 * Stops Kotlin from emitting wildcard generic types in the Java signatures that Retrofit reads by
 * reflection, such as the List<Country> result of getCitizenshipList.
 */
@JvmSuppressWildcards
interface UserApi {
    /**
     * Returns the raw profile response, which UserRemoteGateway turns into a UserProfile with its
     * null fields replaced by defaults.
     */
    @GET("api/v1/customers/me")
    suspend fun getProfile(): ProfileResponse

    /**
     * Same path as updateLanguage; only the EmailRequest body type sets which field is sent.
     */
    @PUT("api/v1/customers/me")
    suspend fun updateEmail(@Body request: EmailRequest)

    @PUT("api/v1/customers/me")
    suspend fun updateLanguage(@Body request: LanguageRequest)

    /* Passport */
    @PUT("api/v1/kyc/customer/personal-info")
    suspend fun updateKycInfo(@Body request: PassportRequest)

    /* Personal */
    @PUT("api/v1/kyc/customer/personal-info")
    suspend fun updatePersonalInfo(@Body request: PersonalInfoRequest)

    /* Personal */
    @PUT("api/v1/kyc/customer/personal-info")
    suspend fun updateAddresses(@Body request: AddressesRequest)

    /* Passport 1st part*/
    @PUT("api/v1/kyc/customer/personal-info")
    suspend fun updateScanFront(@Body request: ScanFrontRequest)

    /* Passport 2nd part*/
    @PUT("api/v1/kyc/customer/personal-info")
    suspend fun updateScanBack(@Body request: ScanBackRequest)

    /* User Residence addresses */
    @GET("api/v2/kyc/customer/personal-info/address-suggestions")
    suspend fun getResidenceAddresses(): ResidenceAddressesResponse

    /* Citizenship list */
    @GET("api/v2/kyc/customer/citizenship-list")
    suspend fun getCitizenshipList(): List<Country>

    /* Personal info */
    @GET("api/v1/kyc/customer/personal-info")
    suspend fun getPersonalInfo(): UserResponse
}
