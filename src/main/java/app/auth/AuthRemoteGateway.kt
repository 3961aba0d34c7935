/*
 * Declares the suspend calls the auth code makes to the server: the auth setting, the external
 * token, OTP requests and checks, pin sign-in and verification, sign-up and payment pin reset.
 * AuthManager reaches several of these by casting its gateway to AuthRepositoryImpl.
 */
package app.auth

import veldalin.nambaone.wallet.domain.auth.model.AuthCodeResult
import veldalin.nambaone.wallet.domain.auth.model.AuthSetting
import veldalin.nambaone.wallet.domain.auth.model.ExternalToken
import veldalin.nambaone.wallet.domain.auth.model.RegisterPhoneResult
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

interface AuthRemoteGateway {
    suspend fun getAuthSetting(): AuthSetting
    suspend fun getExternalToken(): ExternalToken
    suspend fun verifyOtp(number: PhoneNumber, otp: String): AuthCodeResult
    suspend fun signIn(pin: String): SignInResult
    suspend fun verifyPin(pin: String): SignInResult
    suspend fun verifyPinAgain(pin: String): SignInResult
    suspend fun requestOtp(number: PhoneNumber, method: String): RegisterPhoneResult
    suspend fun signUp(phone: String, pin: String): SignInResult
    suspend fun resetPaymentPin(currentPin: String, newPin: String)
}
