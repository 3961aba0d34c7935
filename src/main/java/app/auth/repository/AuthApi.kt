/*
 * Declares the authentication HTTP calls as a Retrofit interface, and Retrofit generates the
 * implementation. Each call is a suspend function that runs the request and either returns the
 * decoded body or throws on failure. Calls with no return type discard the response body, so
 * success shows only as not throwing. Every path starts with a slash, so it resolves against the
 * host root of the base URL and ignores any path segment in it.
 */
package app.auth.repository

import veldalin.nambaone.wallet.data.auth.model.AuthSettingResponse
import veldalin.nambaone.wallet.data.auth.model.ExternalTokenResponse
import veldalin.nambaone.wallet.data.auth.model.ForgotPinRequest
import veldalin.nambaone.wallet.data.auth.model.NotificationTokenRequest
import veldalin.nambaone.wallet.data.auth.model.OtpRequest
import veldalin.nambaone.wallet.data.auth.model.ResetAuthPinRequest
import veldalin.nambaone.wallet.data.auth.model.ResetPaymentPinRequest
import veldalin.nambaone.wallet.data.auth.model.SignInRequest
import veldalin.nambaone.wallet.data.auth.model.SignUpRequest
import veldalin.nambaone.wallet.data.auth.model.VerifyOtpRequest
import veldalin.nambaone.wallet.data.auth.model.VerifyOtpResponse
import veldalin.nambaone.wallet.data.auth.model.VerifyPinRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @POST("/api/v1/customer-auth/login")
    suspend fun login(@Body request: SignInRequest)

    @POST("/api/v1/customer-auth/sign_up")
    suspend fun signUp(@Body request: SignUpRequest)

    @POST("/api/v1/customer-auth/request_otp")
    suspend fun requestOtp(@Body request: OtpRequest)

    @GET("/api/v1/customers/auth/token")
    suspend fun getExternalToken(): ExternalTokenResponse

    @POST("/api/v1/customer-auth/forgot")
    suspend fun forgotPin(@Body request: ForgotPinRequest)

    @POST("/api/v1/push-notifications/me/register")
    suspend fun registerNotificationToken(@Body request: NotificationTokenRequest)

    @POST("/api/v1/customer-auth/reset")
    suspend fun resetAuthPin(@Body request: ResetAuthPinRequest)

    /**
     * Uses a different path prefix and version from the other calls, and is one of only three
     * calls here that decode a response body.
     */
    @POST("/mobile/v2/customer-auth/verify_otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): VerifyOtpResponse

    /**
     * The auth and payment PIN checks share one request type and differ only by endpoint.
     */
    @POST("/api/v1/customer-auth/validate_auth_pin")
    suspend fun validateAuthPin(@Body request: VerifyPinRequest)

    @POST("/api/v1/customer-auth/validate_payment_pin")
    suspend fun validatePaymentPin(@Body request: VerifyPinRequest)

    @POST("/api/v1/customer-auth/logout")
    suspend fun logout(@Body token: String)

    @POST("/api/v1/customer-auth/configure_payment_pin")
    suspend fun configurePaymentPin(@Body request: ResetPaymentPinRequest)

    @GET("/api/v1/customer-auth/me")
    suspend fun getAuthSetting(): AuthSettingResponse
}
