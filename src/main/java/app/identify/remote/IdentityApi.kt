/*
 * Retrofit interface for the identity-check endpoints: reading status, verifying an OTP, updating
 * the customer agreement, and starting identification or setting, resetting or resubmitting a
 * selfie.
 */
package app.identify.remote

import veldalin.nambaone.wallet.data.identify.model.AgreementRequest
import veldalin.nambaone.wallet.data.identify.model.IdentityProcessResponse
import veldalin.nambaone.wallet.data.identify.model.SelfieScanRequest
import veldalin.nambaone.wallet.data.identify.model.VerifyOtpRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface IdentityApi {

    @GET("api/v1/kyc/online-identification/me")
    suspend fun getIdentityStatus(): IdentityProcessResponse

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segments in the base URL are dropped, unlike the other endpoints.
     */
    @POST("/api/v1/kyc/offline-identification/verify_otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest)
    /**
     * Calls returning Unit discard the response body, so success means only that no error was
     * raised.
     */
    @PUT("api/v1/customers/me")
    suspend fun updateAgreement(@Body request: AgreementRequest)

    /**
     * The raw string body is encoded by whichever converter the Retrofit instance uses.
     */
    @POST("api/v2/kyc/online-identification/me/resubmit")
    suspend fun resubmitSelfie(@Body body: String)
    @POST("api/v2/kyc/online-identification/me/set-selfie")
    suspend fun setSelfie(@Body request: SelfieScanRequest)
    @POST("api/v2/kyc/online-identification/me/initiate-online-identification")
    suspend fun initiateOnlineIdentification(@Body body: String): IdentityProcessResponse
    @POST("api/v2/kyc/online-identification/me/reset-selfie")
    suspend fun resetSelfie(@Body request: SelfieScanRequest)

}
