/*
 * Adapts the AuthApi service to the AuthRemoteGateway contract by turning raw responses and
 * ServerErrorException codes into domain results. Each method makes one service call and wraps a
 * successful reply in a domain type. verifyOtp, signIn, verifyPin and verifyPinAgain turn selected
 * error-code ordinals into result values and rethrow other server errors. The other calls let
 * every exception propagate. No state is kept beyond the injected service, so the calls need no
 * particular order.
 */
package app.auth.repository

import app.auth.AuthRemoteGateway
import app.network.errorhandling.ServerErrorException

import veldalin.nambaone.wallet.data.auth.model.OtpRequest
import veldalin.nambaone.wallet.data.auth.model.ResetPaymentPinRequest
import veldalin.nambaone.wallet.data.auth.model.SignInRequest
import veldalin.nambaone.wallet.data.auth.model.SignUpRequest
import veldalin.nambaone.wallet.data.auth.model.VerifyOtpRequest
import veldalin.nambaone.wallet.data.auth.model.VerifyPinRequest
import veldalin.nambaone.wallet.domain.auth.model.AuthCodeResult
import veldalin.nambaone.wallet.domain.auth.model.AuthSetting
import veldalin.nambaone.wallet.domain.auth.model.EnumAuthBlockStatus
import veldalin.nambaone.wallet.domain.auth.model.EnumCustomerStatus
import veldalin.nambaone.wallet.domain.auth.model.ExternalToken
import veldalin.nambaone.wallet.domain.auth.model.RegisterPhoneResult
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

import org.threeten.bp.ZonedDateTime

class AuthRepositoryImpl(
  val authService: AuthApi
): AuthRemoteGateway {

  override suspend fun getAuthSetting(): AuthSetting {
    val response = authService.getAuthSetting()

    // A missing isPinLegacy is treated as true.
    return AuthSetting(
      response.useSinglePin,
      response.isPinLegacy ?: true
    )
  }

  override suspend fun getExternalToken(): ExternalToken {
    val response = authService.getExternalToken()

    return ExternalToken(response.token)
  }

  override suspend fun verifyOtp(number: PhoneNumber, otp: String): AuthCodeResult {
    try {
      val response = authService.verifyOtp(
        VerifyOtpRequest(number, otp)
      )

      // The when below depends on declaration order, so reordering EnumCustomerStatus changes the
      // result: ordinal 0 gives NewUser, 1 gives Success, 2 gives TemporaryBlock, and every
      // ordinal from 3 up gives CompleteBlock carrying the status itself.
      val status = EnumCustomerStatus.from(response.status)

      // customer status is matched by its position in the enum
      return when (status.ordinal) {
        0 -> AuthCodeResult.NewUser
        1 -> {
          AuthCodeResult.Success(response.isPinLegacy)
        }

        // If the server omits either suspension timestamp, it falls back to the current time, so a
        // block with no dates reads as starting and ending now.
        2 -> AuthCodeResult.TemporaryBlock(
          response.isPinLegacy,
          response.suspendedUntil ?: ZonedDateTime.now(),
          response.suspendedAt ?: ZonedDateTime.now(),
          response.customerTier,
          EnumAuthBlockStatus.from(response.blockStatus)
        )
        else -> AuthCodeResult.CompleteBlock(
          response.isPinLegacy,
          status,
          response.customerTier
        )
      }
    } catch (e: ServerErrorException) {
      // error codes are matched by their position in the enum
      return when (e.errorCode.ordinal) {
        // Only ordinals 4 and 8 become results. Any other ServerErrorException is rethrown, and
        // exceptions of other types are never caught here.
        4 -> AuthCodeResult.InvalidCode
        8 -> AuthCodeResult.RegistrationsCountExceeded
        else -> throw e
      }
    }
  }

  override suspend fun signIn(pin: String): SignInResult {
    try {
      authService.login(
        SignInRequest(pin)
      )

      // Success carries the PIN that was passed in, not anything read from the response.
      return SignInResult.Success(pin)
    } catch (e: ServerErrorException) {
      // signIn, verifyPin and verifyPinAgain all use this mapping: 4 gives WrongPin, while 7 and 8
      // give block results carrying errorDetails. Reordering the error enum changes all three.
      return when (e.errorCode.ordinal) {
        4 -> SignInResult.WrongPin
        7 -> SignInResult.PermanentlyBlocked(e.errorDetails)
        8 -> SignInResult.TemporalyBlocked(e.errorDetails)
        else -> throw e
      }
    }
  }

  override suspend fun verifyPin(pin: String): SignInResult {
    try {
      // Checks the PIN through validateAuthPin rather than login, but maps results the same way as
      // signIn.
      authService.validateAuthPin(VerifyPinRequest(pin))

      return SignInResult.Success(pin)
    } catch (e: ServerErrorException) {
      return when (e.errorCode.ordinal) {
        4 -> SignInResult.WrongPin
        7 -> SignInResult.PermanentlyBlocked(e.errorDetails)
        8 -> SignInResult.TemporalyBlocked(e.errorDetails)
        else -> throw e
      }
    }
  }

  override suspend fun verifyPinAgain(pin: String): SignInResult {
    try {
      // Same as verifyPin except that the payment PIN endpoint checks the value.
      authService.validatePaymentPin(VerifyPinRequest(pin))

      return SignInResult.Success(pin)
    } catch (e: ServerErrorException) {
      return when (e.errorCode.ordinal) {
        4 -> SignInResult.WrongPin
        7 -> SignInResult.PermanentlyBlocked(e.errorDetails)
        8 -> SignInResult.TemporalyBlocked(e.errorDetails)
        else -> throw e
      }
    }
  }

  override suspend fun requestOtp(number: PhoneNumber, method: String): RegisterPhoneResult {
    authService.requestOtp(OtpRequest(number, method))

    // Success is returned whenever the call returns, so failure shows up only as an exception.
    return RegisterPhoneResult.Success
  }

  override suspend fun signUp(phone: String, pin: String): SignInResult {
    authService.signUp(
      SignUpRequest(
        pin,
        false,
        phone
      )
    )

    // Unlike signIn, Success here wraps the phone argument rather than the PIN.
    return SignInResult.Success(phone)
  }

  override suspend fun resetPaymentPin(currentPin: String, newPin: String) {
    // Returns nothing on success, and any service error propagates unchanged.
    authService.configurePaymentPin(
      ResetPaymentPinRequest(
        false,
        currentPin,
        newPin
      )
    )
  }

  /**
   * Gives access to the same service instance held in authService.
   */
  val api: AuthApi get() = authService

  /** Drops the push registration of this device on the server. */
  suspend fun unregisterPushToken(registrationId: String) {
    authService.logout(registrationId)
  }
}
